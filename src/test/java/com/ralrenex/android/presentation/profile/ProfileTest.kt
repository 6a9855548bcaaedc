/*
 * Drives the profile screen in two cases. A user registered through the app opens it from the
 * drawer and sees the avatar, names, company and birth date saved at registration, then goes back
 * to Start. An account the server doesn't know gets an error toast, with the fields left hidden.
 * The PsyFaceServer is started once for the class and stopped after it, and file-provider roots
 * are forgotten before each test.
 */
package com.ralrenex.android.presentation.profile

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.profile.ui.ProfileScreenActivity
import com.ralrenex.android.forgetFileProviderRoots
import com.ralrenex.android.presentation.registration.grantDoNotDisturbAccess
import com.ralrenex.android.idle
import com.ralrenex.android.presentation.registration.openDrawer
import com.ralrenex.android.presentation.registration.registerInApp
import com.ralrenex.android.screen
import com.ralrenex.android.presentation.registration.signIn
import com.ralrenex.android.presentation.registration.text
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    companion object {
        private lateinit var server: PsyFaceServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServerStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ServerStandIn.stop(server)
    }

    @Before
    fun setUp() = forgetFileProviderRoots()

    @Test
    fun profileShowsRegisteredUserAndBackReturnsToStart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        grantDoNotDisturbAccess()
        val activity = registerInApp("profile.user@example.com")
        // Clicking the drawer's first item only records the started intent; the profile activity
        // is built from that intent below, since Robolectric does not launch started activities by
        // itself.
        activity.openDrawer().getChildAt(0).performClick()
        idle()

        val profile = Robolectric.buildActivity(ProfileScreenActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val avatar = profile.findViewById<ImageView>(R.id.avatarImageView)
        // The avatar is set after setup returns, so the looper is run until a drawable is there.
        idleUntil { avatar.drawable != null }
        assertEquals(View.VISIBLE, avatar.visibility)
        assertTrue(avatar.drawable != null)
        assertEquals(
            listOf("Ann", "Lee", "Quillfield Air"),
            listOf(R.id.firstNameEditText, R.id.lastNameEditText, R.id.companyNameEditText).map { profile.text(it) }
        )
        // Only the prefix is checked, so whatever the field shows after the date does not fail the
        // test.
        assertTrue(profile.text(R.id.birthDateEditText), profile.text(R.id.birthDateEditText).startsWith("1990-02-01"))

        // Back finishes the profile activity and leaves MainActivity on its Start screen.
        profile.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(profile.isFinishing)
        assertTrue(activity.screen() is StartScreenFragment)
    }

    @Test
    fun unregisteredAccountsProfileIsRefusedAndStaysHidden() {
        signIn("unregistered.user@example.com")
        val profile = Robolectric.buildActivity(ProfileScreenActivity::class.java).setup().get()
        // The refusal arrives asynchronously, so the test waits for any toast before comparing its
        // text.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(profile.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        // Progress is GONE while the avatar and the name fields are INVISIBLE: loading has ended,
        // but nothing is shown.
        assertEquals(
            listOf(View.GONE, View.INVISIBLE, View.INVISIBLE),
            listOf(R.id.progress, R.id.avatarImageView, R.id.firstNameContainer).map { profile.findViewById<View>(it).visibility }
        )
    }
}
