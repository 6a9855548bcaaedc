package com.arkivanov.mvikotlin.utils.internal

import android.os.Looper

/**
 * Any failure to reach the main looper is printed and turned into null, so callers must handle a
 * missing main thread id.
 */
internal actual fun getMainThreadId(): MainThreadId? =
    try {
        MainThreadId(Looper.getMainLooper().thread.id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Compares thread ids, not Thread objects.
 */
internal actual fun isMainThread(mainThreadId: MainThreadId): Boolean = mainThreadId.id == Thread.currentThread().id

internal actual fun getCurrentThreadDescription(): String = Thread.currentThread().toString()
