/*
 * Lets the test controller start and stop recording each strain.
 */
package com.ralrenex.android.presentation.landolt.ui

interface RecorderController {
    fun startRecording(strain: Int)
    fun stopRecording()
}
