// Stand-in for CameraX (a device; not served by any registry here): a use case is live while it
// is bound to the stand-in's camera.
package androidx.camera.core

abstract class UseCase internal constructor() {

    internal var camera: Camera? = null
        set(value) {
            field = value
            onCameraChanged()
        }

    internal open fun onCameraChanged() = Unit
}
