// Stand-in for MVIKotlin 2.x (not served by any registry here): bindings of flows to views,
// stores and functions, collected on the main thread while the lifecycle is within the mode's
// window (from create, start or resume to destroy, stop or pause).
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.binder.Binder
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode.CREATE_DESTROY
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode.RESUME_PAUSE
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode.START_STOP
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun bind(lifecycle: Lifecycle, mode: BinderLifecycleMode, builder: BindingsBuilder.() -> Unit): Binder {
    val binder = FlowBinder(BindingsBuilder().apply(builder).bindings)
    lifecycle.subscribe(BinderLifecycleCallbacks(lifecycle, mode, binder))
    return binder
}

@JvmName("bindLifecycle")
fun Lifecycle.bind(mode: BinderLifecycleMode, builder: BindingsBuilder.() -> Unit): Binder =
    bind(lifecycle = this, mode = mode, builder = builder)

class BindingsBuilder internal constructor() {

    internal val bindings = ArrayList<suspend () -> Unit>()

    infix fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit) {
        bindTo(this, consumer)
    }

    infix fun <Model : Any> Flow<Model>.bindTo(viewRenderer: ViewRenderer<Model>) {
        bindTo(this, viewRenderer)
    }

    infix fun <Intent : Any> Flow<Intent>.bindTo(store: Store<Intent, *, *>) {
        bindTo(this, store)
    }

    @JvmName("bindFlowToConsumer")
    fun <T> bindTo(flow: Flow<T>, consumer: suspend (T) -> Unit) {
        bindings += { flow.collect { consumer(it) } }
    }

    @JvmName("bindFlowToViewRenderer")
    fun <Model : Any> bindTo(flow: Flow<Model>, viewRenderer: ViewRenderer<Model>) {
        bindTo(flow) { viewRenderer.render(it) }
    }

    @JvmName("bindFlowToStore")
    fun <Intent : Any> bindTo(flow: Flow<Intent>, store: Store<Intent, *, *>) {
        bindTo(flow) { store.accept(it) }
    }
}

/**
 * Each start launches one collecting coroutine per binding; stop cancels them all. The immediate
 * dispatcher starts collecting before start returns.
 */
private class FlowBinder(private val bindings: List<suspend () -> Unit>) : Binder {

    private var scope: CoroutineScope? = null

    override fun start() {
        stop()
        // Collection always runs on Dispatchers.Main.immediate, so it starts before start returns.
        // The MVIKotlin 2.x coroutines bind instead takes the context as a mainContext argument,
        // which this stub lacks.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        bindings.forEach { binding -> scope.launch { binding() } }
        this.scope = scope
    }

    override fun stop() {
        scope?.cancel()
        scope = null
    }
}

private class BinderLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val mode: BinderLifecycleMode,
    private val binder: Binder
) : Lifecycle.Callbacks {

    override fun onCreate() = startIf(CREATE_DESTROY)

    override fun onStart() = startIf(START_STOP)

    override fun onResume() = startIf(RESUME_PAUSE)

    override fun onPause() = stopIf(RESUME_PAUSE)

    override fun onStop() = stopIf(START_STOP)

    override fun onDestroy() {
        stopIf(CREATE_DESTROY)
        lifecycle.unsubscribe(this)
    }

    private fun startIf(windowMode: BinderLifecycleMode) {
        if (mode == windowMode) binder.start()
    }

    private fun stopIf(windowMode: BinderLifecycleMode) {
        if (mode == windowMode) binder.stop()
    }
}
