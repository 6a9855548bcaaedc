// Stand-in for CameraX (a device; not served by any registry here): the one front camera the
// stand-in has. Every frame it sees is one plain colour.
package androidx.camera.core

class Camera internal constructor(val cameraInfo: CameraInfo)

/** The colour of every frame the stand-in camera sees. */
internal const val FRAME_COLOR: Int = 0xFF5F6B7A.toInt()
