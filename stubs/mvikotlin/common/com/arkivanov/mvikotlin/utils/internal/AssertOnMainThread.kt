// Stand-in for MVIKotlin 2.x (not served by any registry here): the common part of the main
// thread check; the platform part is MainThreadAssert.kt in the android folder.
package com.arkivanov.mvikotlin.utils.internal

internal class MainThreadId(val id: Long)

internal expect fun getMainThreadId(): MainThreadId?

internal expect fun isMainThread(mainThreadId: MainThreadId): Boolean

internal expect fun getCurrentThreadDescription(): String

/**
 * Stores are used on the main thread only; without a main thread (plain JVM) nothing is checked.
 */
internal fun assertOnMainThread() {
    val mainThreadId = getMainThreadId() ?: return
    check(isMainThread(mainThreadId)) {
        "Expected to be called on the main thread, but was ${getCurrentThreadDescription()}"
    }
}
