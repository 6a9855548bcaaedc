// Stand-in for MVIKotlin 2.x (not served by any registry here): a view that renders through its
// renderer and emits what it dispatches.
package com.arkivanov.mvikotlin.core.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

open class BaseMviView<in Model : Any, Event : Any> : MviView<Model, Event> {

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)

    override val eventFlow: Flow<Event> = events.asSharedFlow()

    protected open val renderer: ViewRenderer<Model>? = null

    override fun render(model: Model) {
        renderer?.render(model)
    }

    fun dispatch(event: Event) {
        events.tryEmit(event)
    }
}
