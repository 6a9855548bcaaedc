// Stand-in for MVIKotlin 2.x (not served by any registry here): a group of bindings started and
// stopped together.
package com.arkivanov.mvikotlin.core.binder

interface Binder {

    fun start()

    fun stop()
}
