// Stand-in for MVIKotlin 2.x (not served by any registry here): the default store, keeping its
// state in a StateFlow and handing labels to the collectors present.
package com.arkivanov.mvikotlin.main.store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.utils.internal.assertOnMainThread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

object DefaultStoreFactory : StoreFactory {

    override fun <Intent : Any, Action : Any, Result : Any, State : Any, Label : Any> create(
        name: String?,
        initialState: State,
        bootstrapper: Bootstrapper<Action>?,
        executorFactory: () -> Executor<Intent, Action, State, Result, Label>,
        reducer: Reducer<State, Result>
    ): Store<Intent, State, Label> =
        DefaultStore(initialState, bootstrapper, executorFactory(), reducer)
}

private class DefaultStore<Intent : Any, Action : Any, Result : Any, State : Any, Label : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>?,
    private val executor: Executor<Intent, Action, State, Result, Label>,
    private val reducer: Reducer<State, Result>
) : Store<Intent, State, Label> {

    private val mutableStates = MutableStateFlow(initialState)
    private val mutableLabels = MutableSharedFlow<Label>(extraBufferCapacity = Int.MAX_VALUE)

    override val state: State get() = mutableStates.value
    override val stateFlow: StateFlow<State> = mutableStates.asStateFlow()
    override val labelFlow: Flow<Label> = mutableLabels.asSharedFlow()

    init {
        assertOnMainThread()
        executor.init(
            object : Executor.Callbacks<State, Result, Label> {
                override val state: State get() = mutableStates.value

                override fun onResult(result: Result) {
                    assertOnMainThread()
                    mutableStates.value = with(reducer) { mutableStates.value.reduce(result) }
                }

                override fun onLabel(label: Label) {
                    assertOnMainThread()
                    mutableLabels.tryEmit(label)
                }
            }
        )
        // The bootstrapper gets the action consumer and runs in this one call, and the store never
        // disposes it. In MVIKotlin 2.x, the store initialises the bootstrapper, invokes it and
        // disposes it along with itself.
        bootstrapper?.invoke(executor::executeAction)
    }

    override fun accept(intent: Intent) {
        assertOnMainThread()
        executor.executeIntent(intent)
    }

    override fun dispose() {
        assertOnMainThread()
        executor.dispose()
    }
}
