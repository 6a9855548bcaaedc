// Stand-in for MVIKotlin 2.x (not served by any registry here): the store contract.
package com.arkivanov.mvikotlin.core.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Store<in Intent : Any, out State : Any, out Label : Any> {

    val state: State

    /** Read through the `states` extension. */
    val stateFlow: StateFlow<State>

    /** Read through the `labels` extension; a label reaches only the collectors present. */
    val labelFlow: Flow<Label>

    fun accept(intent: Intent)

    fun dispose()
}
