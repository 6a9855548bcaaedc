/*
 * Extension that gives any Context one short haptic pulse of VIBRATION_MS milliseconds.
 */
package com.ralrenex.android.extension

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

private const val VIBRATION_MS = 50L

/**
 * One short vibration; does nothing on a device without a vibrator.
 */
fun Context.vibrate() {
    // as? gives null when the service is absent or of another type, and the function then returns
    // without vibrating.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    // API 26 and later take a VibrationEffect; older releases only have the millisecond overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE)
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(VIBRATION_MS)
    }
}
