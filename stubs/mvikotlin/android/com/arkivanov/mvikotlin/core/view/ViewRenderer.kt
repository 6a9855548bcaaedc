// Stand-in for MVIKotlin 2.x (not served by any registry here): renders view models.
package com.arkivanov.mvikotlin.core.view

interface ViewRenderer<in Model : Any> {

    fun render(model: Model)
}
