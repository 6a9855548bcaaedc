/*
 * Inflates each view binding class whose source sits in the main databinding folder, through its
 * static inflate method with an inflater themed as the app. It fails naming the class when
 * inflation throws or gives no root. The folder path is relative, so the test must run from the
 * module directory.
 */
package com.ralrenex.android.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.ralrenex.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RalreNex))
        val names = File("src/main/java/com/ralrenex/android/databinding").list()!!
            .filter { it.endsWith("Binding.java") }
            .map { it.removeSuffix(".java") }
        // Pins the count, so a wrong folder or a dropped class cannot pass by looping over fewer
        // names.
        assertEquals(22, names.size)
        for (name in names) {
            val inflate = Class.forName("com.ralrenex.android.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // bind() throws on a view the layout lacks or holds as another class
            val binding = runCatching { inflate.invoke(null, inflater, null, false) as ViewBinding }
                .getOrElse { throw AssertionError(name, it.cause ?: it) }
            assertNotNull(name, binding.root)
        }
    }
}
