// Stand-in for MVIKotlin 2.x (not served by any registry here): the lifecycle window in which
// bindings are active.
package com.arkivanov.mvikotlin.core.binder

enum class BinderLifecycleMode {
    CREATE_DESTROY,
    START_STOP,
    RESUME_PAUSE
}
