// Stand-in for CameraX video (a device; not served by any registry here): the file a recording
// is written to.
package androidx.camera.video

import java.io.File

class FileOutputOptions private constructor(internal val file: File) {

    class Builder(private val file: File) {
        fun build(): FileOutputOptions = FileOutputOptions(file)
    }
}
