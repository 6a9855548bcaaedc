/*
 * Launches MainActivity under Robolectric and checks which fragment fills R.id.container: the
 * authorization screen on a device with no saved state, and the start screen once the default
 * shared preferences hold true under the profile key.
 */
package com.ralrenex.android.presentation.main

import android.content.Context
import android.os.Looper
import com.ralrenex.android.R
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Drains the main looper after setup, so work queued during start-up has run before the caller
     * reads the container.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun newDeviceOpensAuthorization() {
        val screen = launch().supportFragmentManager.findFragmentById(R.id.container)
        // The fragment's toString() is the failure message, so a wrong screen is named in the
        // report.
        assertTrue(screen.toString(), screen is AuthorizationFragment)
    }

    @Test
    fun registeredDeviceOpensStart() {
        val context = RuntimeEnvironment.getApplication()
        // "<package>_preferences" is the file the default shared preferences use; commit() writes
        // synchronously, so the flag is stored before launch() builds the activity.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(context.getString(R.string.pref_key_profile), true)
            .commit()
        val screen = launch().supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(screen.toString(), screen is StartScreenFragment)
    }
}
