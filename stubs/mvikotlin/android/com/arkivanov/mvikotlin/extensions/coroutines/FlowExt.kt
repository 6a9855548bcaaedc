// Stand-in for MVIKotlin 2.x (not served by any registry here): stores and views as flows.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.ViewEvents
import kotlinx.coroutines.flow.Flow

val <State : Any> Store<*, State, *>.states: Flow<State>
    get() = stateFlow

val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = labelFlow

val <Event : Any> ViewEvents<Event>.events: Flow<Event>
    get() = eventFlow
