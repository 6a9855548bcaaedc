// Stand-in for CameraX video (a device; not served by any registry here): a running recording.
// It writes a small MP4-typed file: an "ftyp" box, then on stop a "free" box with the quality and
// the duration; no frames are encoded. A file that cannot be opened ends it at once (Finalize).
package androidx.camera.video

import android.os.SystemClock
import androidx.core.util.Consumer
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

class Recording internal constructor(
    private val recorder: Recorder,
    file: File,
    private val listenerExecutor: Executor,
    private val listener: Consumer<VideoRecordEvent>
) {

    private val startedAt = SystemClock.elapsedRealtime()
    private var output: DataOutputStream? = null

    internal val isActive: Boolean
        get() = output != null

    /**
     * Writes only an ftyp box and no media, unlike CameraX, which encodes the camera's video.
     */
    init {
        try {
            output = DataOutputStream(FileOutputStream(file)).apply {
                val brand = "isom".toByteArray(Charsets.US_ASCII)
                writeInt(8 + 4 + 4 + brand.size)
                writeBytes("ftyp")
                write(brand)
                writeInt(0)
                write(brand)
            }
            send(VideoRecordEvent.Start())
        } catch (e: IOException) {
            output?.close()
            output = null
            send(VideoRecordEvent.Finalize())
        }
    }

    fun stop() {
        val stream = output ?: return
        output = null
        val note = "quality=${recorder.qualitySelector.quality} durationMs=${SystemClock.elapsedRealtime() - startedAt}"
            .toByteArray(Charsets.US_ASCII)
        try {
            stream.use {
                it.writeInt(8 + note.size)
                it.writeBytes("free")
                it.write(note)
            }
        } finally {
            recorder.activeRecording = null
            send(VideoRecordEvent.Finalize())
        }
    }

    private fun send(event: VideoRecordEvent) {
        listenerExecutor.execute { listener.accept(event) }
    }
}
