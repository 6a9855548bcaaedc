// Stand-in for MVIKotlin 2.x (not served by any registry here): lifecycle callbacks that do
// nothing unless overridden.
package com.arkivanov.mvikotlin.core.lifecycle

interface DefaultLifecycleCallbacks : Lifecycle.Callbacks {

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}
}
