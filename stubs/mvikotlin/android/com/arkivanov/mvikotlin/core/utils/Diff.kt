// Stand-in for MVIKotlin 2.x (not served by any registry here): a renderer that calls each
// field's setter on the first model and afterwards only when that field changed.
package com.arkivanov.mvikotlin.core.utils

import com.arkivanov.mvikotlin.core.view.ViewRenderer

fun <Model : Any> diff(block: DiffBuilder<Model>.() -> Unit): ViewRenderer<Model> =
    DiffBuilder<Model>().apply(block)

class DiffBuilder<Model : Any> internal constructor() : ViewRenderer<Model> {

    private val fields = ArrayList<(Model) -> Unit>()

    fun <T> diff(
        get: (Model) -> T,
        compare: (new: T, old: T) -> Boolean = { a, b -> a == b },
        set: (T) -> Unit
    ) {
        var rendered = false
        var old: T? = null
        fields += { model ->
            val new = get(model)
            @Suppress("UNCHECKED_CAST")
            val changed = !rendered || !compare(new, old as T)
            rendered = true
            old = new
            if (changed) {
                set(new)
            }
        }
    }

    override fun render(model: Model) {
        fields.forEach { it(model) }
    }
}
