// Stand-in for CameraX (a device; not served by any registry here): a failed still capture.
package androidx.camera.core

class ImageCaptureException internal constructor(message: String, cause: Throwable?) : Exception(message, cause)
