// Stand-in for CameraX video (a device; not served by any registry here): a recording set up but
// not started.
package androidx.camera.video

import androidx.core.util.Consumer
import java.util.concurrent.Executor

class PendingRecording internal constructor(
    private val recorder: Recorder,
    private val fileOutputOptions: FileOutputOptions
) {

    fun start(listenerExecutor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        check(recorder.activeRecording == null) { "A recording is already in progress" }
        val recording = Recording(recorder, fileOutputOptions.file, listenerExecutor, listener)
        if (recording.isActive) recorder.activeRecording = recording
        return recording
    }
}
