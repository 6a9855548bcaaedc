package com.ralrenex.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrenex.android.presentation.main.ui.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.PsyFaceServer

/**
 * The README's start command, not a test (surefire leaves it out of `mvn test`): Robolectric hosts
 * the app as the manifest declares it, the launcher activity starts, and the screen's texts are
 * printed and drawn into a PNG. The server stand-in runs for the run, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private lateinit var server: PsyFaceServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServerStandIn.start()
            println("Server stand-in: http://127.0.0.1:${server.port()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ServerStandIn.stop(server)
    }

    @Test
    fun start() {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted work, such as fragment transactions, before the view tree is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The decor view is measured and laid out by hand at 1080 by 1920 pixels, which also sets
        // the bitmap size below.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        // Runs work posted during layout before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        println("Screen of ${activity.javaClass.simpleName}:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screen.png system property overrides the path; a relative path resolves against the
        // working directory.
        val png = File(System.getProperty("screen.png", "target/screen.png"))
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
