// Stand-in for CameraX (a device; not served by any registry here): still capture. A picture
// taken while bound is the camera's plain frame, written as a JPEG to the requested file.
package androidx.camera.core

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    fun takePicture(
        outputFileOptions: OutputFileOptions,
        executor: Executor,
        imageSavedCallback: OnImageSavedCallback
    ) {
        val boundCamera = camera
        executor.execute {
            if (boundCamera == null) {
                imageSavedCallback.onError(ImageCaptureException("Not bound to a valid Camera", null))
                return@execute
            }
            val file = outputFileOptions.file
            // Each picture is one plain 480 by 640 frame of FRAME_COLOR, unlike CameraX, which
            // saves the image the bound camera captures.
            val bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(FRAME_COLOR)
            try {
                val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
                if (!written) throw IOException("JPEG encoding failed")
            } catch (e: IOException) {
                imageSavedCallback.onError(ImageCaptureException("Failed to write $file: ${e.message}", e))
                return@execute
            } finally {
                bitmap.recycle()
            }
            imageSavedCallback.onImageSaved(OutputFileResults(Uri.fromFile(file)))
        }
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    private companion object {
        const val FRAME_WIDTH = 480
        const val FRAME_HEIGHT = 640
        const val JPEG_QUALITY = 95
    }
}
