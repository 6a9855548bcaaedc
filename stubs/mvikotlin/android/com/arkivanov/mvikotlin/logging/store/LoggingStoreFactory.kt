// Stand-in for MVIKotlin 2.x (not served by any registry here): wraps another factory and logs
// each intent, action, result, new state and label of a named store through android.util.Log.
package com.arkivanov.mvikotlin.logging.store

import android.util.Log
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreEventType
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.logging.utils.formatLogText

/**
 * This stub takes only the delegate and always writes through Log.d under the MVIKotlin tag.
 * MVIKotlin's LoggingStoreFactory also takes a logger and a log formatter.
 */
class LoggingStoreFactory(private val delegate: StoreFactory) : StoreFactory {

    override fun <Intent : Any, Action : Any, Result : Any, State : Any, Label : Any> create(
        name: String?,
        initialState: State,
        bootstrapper: Bootstrapper<Action>?,
        executorFactory: () -> Executor<Intent, Action, State, Result, Label>,
        reducer: Reducer<State, Result>
    ): Store<Intent, State, Label> {
        if (name == null) {
            return delegate.create(name, initialState, bootstrapper, executorFactory, reducer)
        }

        return delegate.create(
            name = name,
            initialState = initialState,
            bootstrapper = bootstrapper,
            executorFactory = { LoggingExecutor(name, executorFactory()) },
            reducer = LoggingReducer(name, reducer)
        )
    }
}

private fun log(storeName: String, eventType: StoreEventType, value: Any?) {
    Log.d("MVIKotlin", formatLogText(storeName, eventType, value))
}

private class LoggingExecutor<Intent : Any, Action : Any, State : Any, Result : Any, Label : Any>(
    private val storeName: String,
    private val delegate: Executor<Intent, Action, State, Result, Label>
) : Executor<Intent, Action, State, Result, Label> {

    override fun init(callbacks: Executor.Callbacks<State, Result, Label>) {
        delegate.init(
            object : Executor.Callbacks<State, Result, Label> {
                override val state: State get() = callbacks.state

                override fun onResult(result: Result) {
                    log(storeName, StoreEventType.RESULT, result)
                    callbacks.onResult(result)
                }

                override fun onLabel(label: Label) {
                    log(storeName, StoreEventType.LABEL, label)
                    callbacks.onLabel(label)
                }
            }
        )
    }

    override fun executeIntent(intent: Intent) {
        log(storeName, StoreEventType.INTENT, intent)
        delegate.executeIntent(intent)
    }

    override fun executeAction(action: Action) {
        log(storeName, StoreEventType.ACTION, action)
        delegate.executeAction(action)
    }

    override fun dispose() {
        delegate.dispose()
    }
}

private class LoggingReducer<State, Result>(
    private val storeName: String,
    private val delegate: Reducer<State, Result>
) : Reducer<State, Result> {

    override fun State.reduce(result: Result): State {
        val newState = with(delegate) { this@reduce.reduce(result) }
        log(storeName, StoreEventType.STATE, newState)
        return newState
    }
}
