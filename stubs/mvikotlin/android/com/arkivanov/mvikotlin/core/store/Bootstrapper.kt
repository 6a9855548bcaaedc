// Stand-in for MVIKotlin 2.x (not served by any registry here): actions sent to the executor when
// the store is created.
package com.arkivanov.mvikotlin.core.store

interface Bootstrapper<out Action : Any> {

    fun invoke(actionConsumer: (Action) -> Unit)
}

class SimpleBootstrapper<out Action : Any>(vararg actions: Action) : Bootstrapper<Action> {

    private val actions = actions.toList()

    override fun invoke(actionConsumer: (Action) -> Unit) {
        actions.forEach(actionConsumer)
    }
}
