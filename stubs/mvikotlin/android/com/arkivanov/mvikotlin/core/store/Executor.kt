// Stand-in for MVIKotlin 2.x (not served by any registry here): runs intents and actions, and
// sends results (to the reducer) and labels back to the store.
package com.arkivanov.mvikotlin.core.store

interface Executor<in Intent : Any, in Action : Any, in State : Any, Result : Any, out Label : Any> {

    fun init(callbacks: Callbacks<State, Result, Label>)

    fun executeIntent(intent: Intent)

    fun executeAction(action: Action)

    fun dispose()

    interface Callbacks<out State, in Result, in Label> {
        val state: State

        fun onResult(result: Result)

        fun onLabel(label: Label)
    }
}
