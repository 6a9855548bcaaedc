/*
 * Sends breadcrumb messages to Firebase Crashlytics, and one helper also records the throwable as
 * a non-fatal report.
 */
package com.ralrenex.android

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logUnexceptional(throwable: Throwable, message: String) {
    FirebaseCrashlytics.getInstance().log(message)
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun justLogMessage(message: String) {
    FirebaseCrashlytics.getInstance().log(message)
}
