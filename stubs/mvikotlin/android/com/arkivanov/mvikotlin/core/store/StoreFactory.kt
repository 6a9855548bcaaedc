// Stand-in for MVIKotlin 2.x (not served by any registry here): builds stores.
package com.arkivanov.mvikotlin.core.store

interface StoreFactory {

    fun <Intent : Any, Action : Any, Result : Any, State : Any, Label : Any> create(
        name: String? = null,
        initialState: State,
        bootstrapper: Bootstrapper<Action>? = null,
        executorFactory: () -> Executor<Intent, Action, State, Result, Label>,
        reducer: Reducer<State, Result>
    ): Store<Intent, State, Label>
}
