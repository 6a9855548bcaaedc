// Stand-in for CameraX (a device; not served by any registry here): the preview use case; while
// it is bound, its surface provider is told to show the camera's frames.
package androidx.camera.core

class Preview private constructor() : UseCase() {

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider?.onFramesChanged(null)
        this.surfaceProvider = surfaceProvider
        onCameraChanged()
    }

    override fun onCameraChanged() {
        surfaceProvider?.onFramesChanged(if (camera != null) FRAME_COLOR else null)
    }

    /** Shows the camera's frames: their colour, or null when the camera stops streaming. */
    fun interface SurfaceProvider {
        /**
         * CameraX passes a SurfaceRequest here, not a colour.
         */
        fun onFramesChanged(frameColor: Int?)
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
