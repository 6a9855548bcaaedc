// Stand-in for CameraX (a device; not served by any registry here): the view that shows the
// camera preview; it fills with the frames' plain colour while a bound preview streams to it.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { frameColor ->
        post { setBackgroundColor(frameColor ?: Color.BLACK) }
    }
}
