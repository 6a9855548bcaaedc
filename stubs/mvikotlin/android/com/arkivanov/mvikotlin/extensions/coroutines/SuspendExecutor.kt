// Stand-in for MVIKotlin 2.x (not served by any registry here): an executor running each intent
// and action in its own coroutine on the main dispatcher, cancelled when the store is disposed.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * There is no mainContext constructor argument here. The library's executor takes one and defaults
 * it to Dispatchers.Main.
 */
open class SuspendExecutor<in Intent : Any, in Action : Any, in State : Any, Result : Any, Label : Any> :
    Executor<Intent, Action, State, Result, Label> {

    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var callbacks: Executor.Callbacks<State, Result, Label>
    private val getState: () -> State = { callbacks.state }

    final override fun init(callbacks: Executor.Callbacks<State, Result, Label>) {
        this.callbacks = callbacks
    }

    final override fun executeIntent(intent: Intent) {
        scope.launch { executeIntent(intent, getState) }
    }

    final override fun executeAction(action: Action) {
        scope.launch { executeAction(action, getState) }
    }

    override fun dispose() {
        scope.cancel()
    }

    protected open suspend fun executeIntent(intent: Intent, getState: () -> State) {}

    protected open suspend fun executeAction(action: Action, getState: () -> State) {}

    protected fun dispatch(result: Result) {
        callbacks.onResult(result)
    }

    protected fun publish(label: Label) {
        callbacks.onLabel(label)
    }
}
