// Stand-in for Firebase Crashlytics (not served by any registry here): log messages are kept in
// memory and go out to android.util.Log with the next recorded exception, as a non-fatal report.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val recentLogs = ArrayDeque<String>()

    fun log(message: String) {
        synchronized(recentLogs) {
            if (recentLogs.size == MAX_LOGS) recentLogs.removeFirst()
            recentLogs.addLast(message)
        }
    }

    fun recordException(throwable: Throwable) {
        val logs = synchronized(recentLogs) {
            recentLogs.joinToString("\n").also { recentLogs.clear() }
        }
        Log.w(TAG, "Non-fatal report. Logs:\n$logs", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private const val MAX_LOGS = 64
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
