// Stand-in for SiliCompressor (not served by any registry here; no served package compresses
// video): "compressing" copies the video into the destination folder and returns the new path.
package com.iceteck.silicompressorr

import android.content.Context
import java.io.File

class SiliCompressor private constructor() {

    fun compressVideo(videoFilePath: String, destinationDir: String): String {
        val source = File(videoFilePath)
        val destination = File(destinationDir, "${source.nameWithoutExtension}_compressed.mp4")
        source.copyTo(destination, overwrite = true)
        return destination.path
    }

    companion object {
        private val instance by lazy { SiliCompressor() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun with(context: Context): SiliCompressor = instance
    }
}
