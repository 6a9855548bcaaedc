// Stand-in for CameraX video (a device; not served by any registry here): the quality a recorder
// records in. The stand-in's one front camera records in HD and SD.
package androidx.camera.video

import androidx.camera.core.CameraInfo

class QualitySelector private constructor(internal val quality: Quality) {

    companion object {
        @JvmStatic
        fun from(quality: Quality): QualitySelector = QualitySelector(quality)

        /**
         * A fixed list here, whatever the camera.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getSupportedQualities(cameraInfo: CameraInfo): List<Quality> = listOf(Quality.HD, Quality.SD)
    }
}
