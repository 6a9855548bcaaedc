// Stand-in for MVIKotlin 2.x (not served by any registry here): a source of view events.
package com.arkivanov.mvikotlin.core.view

import kotlinx.coroutines.flow.Flow

interface ViewEvents<out Event : Any> {

    /** Read through the `events` extension; an event reaches only the collectors present. */
    val eventFlow: Flow<Event>
}
