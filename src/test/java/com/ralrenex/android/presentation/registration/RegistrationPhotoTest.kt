/*
 * Takes the registration photo screen through the camera flow against the PsyFaceServer. With
 * camera access the live preview shows, and a photo can be taken, redone and taken again. Ready
 * registers the user: it fails while the stored session token is replaced and succeeds once the
 * token is restored. After the user agreement, the server's record of the user is fetched to check
 * the saved fields and the selfie. The second test denies the camera first, answers the rationale
 * dialog and then grants it. File-provider roots are forgotten before each test.
 */
package com.ralrenex.android.presentation.registration

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralrenex.android.idle
import com.ralrenex.android.screen
import com.ralrenex.android.forgetFileProviderRoots
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationPhotoTest {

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
    fun photoTakenRedoneAndReadyRegistersUserThenStartOpens() {
        // The permission is granted before the screen opens, so the preview can bind at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = toPhotoScreen("photo.user@example.com")
        val preview = activity.findViewById<View>(R.id.photoLivePreview)
        // A background colour other than black is what the test takes as the live preview being
        // bound; the second test uses the same check.
        assertNotEquals(Color.BLACK, (preview.background as ColorDrawable).color)

        val taken = activity.findViewById<ImageView>(R.id.photoTakenPreview)
        // After a photo, the title suggests Ready, the preview turns INVISIBLE (keeping its layout
        // space) and the taken image shows with a bitmap.
        activity.takePhoto()
        assertEquals(activity.getString(R.string.photo_suggest_ready), activity.text(R.id.toolbarTitle))
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(preview.visibility, taken.visibility))
        assertNotNull((taken.drawable as BitmapDrawable).bitmap)
        // Redo reverses each of these: the title is back, the preview is visible, and the taken
        // image's BitmapDrawable holds a null bitmap.
        activity.tap(R.id.buttonRedoPhoto)
        assertEquals(activity.getString(R.string.photo_suggest), activity.text(R.id.toolbarTitle))
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(preview.visibility, taken.visibility))
        assertNull((taken.drawable as BitmapDrawable).bitmap)
        activity.takePhoto()

        // A session the server no longer knows: it refuses the registration.
        val bearerKey = activity.getString(R.string.pref_key_bearer)
        // The real token is kept so it can be put back after the refusal; commit() stores the
        // replacement synchronously, before Ready is tapped.
        val session = activity.preferences().getString(bearerKey, "")!!
        activity.preferences().edit().putString(bearerKey, "expired").commit()
        activity.tap(R.id.buttonReady)
        val refused = activity.getString(R.string.registration_error)
        // The refusal comes back asynchronously; it shows as the toolbar title and leaves the
        // photo screen in place.
        idleUntil { activity.text(R.id.toolbarTitle) == refused }
        assertEquals(refused, activity.text(R.id.toolbarTitle))
        assertTrue(activity.screen() is RegistrationPhotoFragment)

        // With the saved token restored, the same Ready tap goes through to the user agreement,
        // and agreeing leads to Start.
        activity.preferences().edit().putString(bearerKey, session).commit()
        activity.tap(R.id.buttonReady)
        idleUntil { activity.screen() is UserAgreementFragment }
        activity.tap(R.id.buttonAgree)
        assertTrue(activity.screen().toString(), activity.screen() is StartScreenFragment)

        // The user record, fetched with the session, is checked by substring: the names typed on
        // the info screen, a birthday beginning with the date entered as 01.02.1990, and the
        // picked company's id.
        val me = String(serverGet("api/v1/user/me", session))
        listOf("\"givenName\":\"Ann\"", "\"familyName\":\"Lee\"", "\"birthday\":\"1990-02-01T", "\"id\":\"c-102\"")
            .forEach { assertTrue(me, me.contains(it)) }
        // The regex captures everything between the quotes after "selfie":, and that value is
        // fetched as a path with the same session.
        val selfie = serverGet(Regex("\"selfie\":\"([^\"]*)\"").find(me)!!.groupValues[1], session)
        // Bytes 1 to 3 of a PNG file's signature spell "PNG", so the uploaded selfie is checked to
        // be a PNG.
        assertEquals("PNG", String(selfie, 1, 3))
    }

    @Test
    fun cameraAskedAgainAfterDenialAndPreviewBindsOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = toPhotoScreen("camera.user@example.com")
        // Without camera permission the take-photo button is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonTakePhoto).visibility)
        // With the rationale flag set, the denial is followed by an alert titled with
        // permissions_title, taken as the latest dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        activity.answerCameraPrompt(grant = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.permissions_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // After the dialog's positive button, the camera prompt is answered a second time, now
        // with a grant; the preview then binds and the take-photo button shows.
        activity.answerCameraPrompt(grant = true)
        assertNotEquals(Color.BLACK, (activity.findViewById<View>(R.id.photoLivePreview).background as ColorDrawable).color)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonTakePhoto).visibility)
    }
}
