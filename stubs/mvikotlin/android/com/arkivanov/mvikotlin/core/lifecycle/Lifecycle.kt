// Stand-in for MVIKotlin 2.x (not served by any registry here): a lifecycle that bindings and
// controllers subscribe to.
package com.arkivanov.mvikotlin.core.lifecycle

interface Lifecycle {

    fun subscribe(callbacks: Callbacks)

    fun unsubscribe(callbacks: Callbacks)

    interface Callbacks {
        fun onCreate()

        fun onStart()

        fun onResume()

        fun onPause()

        fun onStop()

        fun onDestroy()
    }
}
