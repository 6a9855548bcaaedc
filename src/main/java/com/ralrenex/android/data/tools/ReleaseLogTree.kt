/*
 * Timber tree that prints every message to logcat. For WARN and above, it also sends the message
 * to Crashlytics as a log line and as a non-fatal Throwable, leaving out t.
 */
package com.ralrenex.android.data.tools

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class ReleaseLogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(
            priority, tag, message)

        if (priority == Log.VERBOSE ||
            priority == Log.DEBUG ||
            priority == Log.INFO
        ) return

        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(Throwable(message))
    }

}
