// Stand-in for CameraX video (a device; not served by any registry here): the video use case
// that feeds its output (a Recorder).
package androidx.camera.video

import androidx.camera.core.UseCase

class VideoCapture<T : Any> private constructor(val output: T) : UseCase() {

    companion object {
        @JvmStatic
        fun <T : Any> withOutput(videoOutput: T): VideoCapture<T> = VideoCapture(videoOutput)
    }
}
