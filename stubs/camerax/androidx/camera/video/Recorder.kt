// Stand-in for CameraX video (a device; not served by any registry here): records one recording
// at a time into a file.
package androidx.camera.video

import android.content.Context

class Recorder private constructor(internal val qualitySelector: QualitySelector) {

    internal var activeRecording: Recording? = null

    @Suppress("UNUSED_PARAMETER")
    fun prepareRecording(context: Context, fileOutputOptions: FileOutputOptions): PendingRecording =
        PendingRecording(this, fileOutputOptions)

    class Builder {
        private var qualitySelector = QualitySelector.from(Quality.HD)

        fun setQualitySelector(qualitySelector: QualitySelector): Builder = apply {
            this.qualitySelector = qualitySelector
        }

        fun build(): Recorder = Recorder(qualitySelector)
    }
}
