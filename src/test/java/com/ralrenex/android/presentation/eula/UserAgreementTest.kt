/*
 * Opens the user agreement as the new root screen of a launched MainActivity and checks both
 * answers. Agreeing, after the rendered text is shown, puts StartScreenFragment in the container
 * and leaves the activity running, while disagreeing finishes it. openAgreement reads the
 * launcher's private router field by reflection and idles the main looper after each step, so
 * queued work has run before any view is looked up.
 */
package com.ralrenex.android.presentation.eula

import android.os.Looper
import android.widget.TextView
import com.ralrenex.android.R
import com.ralrenex.android.presentation.PsyFaceLauncher
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
class UserAgreementTest {

    /** Launches the app and takes the last step of a new user's registration: the agreement as the new root. */
    private fun openAgreement(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Reflection ties the test to the field's name and type: a rename makes getDeclaredField
        // throw, and another type fails the cast.
        val router = PsyFaceLauncher::class.java.getDeclaredField("router")
            .apply { isAccessible = true }.get(activity.launcher) as Router
        router.newRootScreen(Screens.UserAgreement)
        // Runs the queued navigation so the agreement's views exist before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun agreementIsShownAndAgreeOpensStart() {
        val activity = openAgreement()
        val text = activity.findViewById<TextView>(R.id.eulaTextView).text.toString()
        // Rendered markdown: the heading and bold marks are gone, their words stay.
        assertTrue(text, text.startsWith("User agreement") && text.contains("tap I disagree"))

        activity.findViewById<TextView>(R.id.buttonAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(screen.toString(), screen is StartScreenFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val activity = openAgreement()
        activity.findViewById<TextView>(R.id.buttonDisagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
