// Stand-in for MVIKotlin 2.x (not served by any registry here): an androidx Lifecycle seen as an
// MVI Lifecycle; a late subscriber gets the events already passed, as androidx replays them.
package com.arkivanov.mvikotlin.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun androidx.lifecycle.Lifecycle.asMviLifecycle(): Lifecycle = AndroidxLifecycle(this)

private class AndroidxLifecycle(private val lifecycle: androidx.lifecycle.Lifecycle) : Lifecycle {

    private val observers = HashMap<Lifecycle.Callbacks, DefaultLifecycleObserver>()

    override fun subscribe(callbacks: Lifecycle.Callbacks) {
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = callbacks.onCreate()
            override fun onStart(owner: LifecycleOwner) = callbacks.onStart()
            override fun onResume(owner: LifecycleOwner) = callbacks.onResume()
            override fun onPause(owner: LifecycleOwner) = callbacks.onPause()
            override fun onStop(owner: LifecycleOwner) = callbacks.onStop()
            override fun onDestroy(owner: LifecycleOwner) = callbacks.onDestroy()
        }
        observers[callbacks] = observer
        lifecycle.addObserver(observer)
    }

    override fun unsubscribe(callbacks: Lifecycle.Callbacks) {
        observers.remove(callbacks)?.let(lifecycle::removeObserver)
    }
}
