// Stand-in for CameraX (a device; not served by any registry here): chooses a camera by the
// side it faces.
package androidx.camera.core

class CameraSelector private constructor(private val lensFacing: Int?) {

    internal fun selects(facing: Int): Boolean = lensFacing == null || lensFacing == facing

    override fun toString(): String = "CameraSelector(lensFacing=$lensFacing)"

    class Builder {
        private var lensFacing: Int? = null

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0

        @JvmField
        val DEFAULT_FRONT_CAMERA: CameraSelector = Builder().requireLensFacing(LENS_FACING_FRONT).build()
    }
}
