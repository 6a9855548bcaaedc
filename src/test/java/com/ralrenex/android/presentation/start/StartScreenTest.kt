package com.ralrenex.android.presentation.start

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.R
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.Company
import com.ralrenex.android.domain.entity.ResultsBundle
import com.ralrenex.android.domain.entity.VerificationStatus
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.profile.ui.ProfileScreenActivity
import com.ralrenex.android.presentation.registration.answerCameraPrompt
import com.ralrenex.android.forgetFileProviderRoots
import com.ralrenex.android.presentation.registration.grantDoNotDisturbAccess
import com.ralrenex.android.idle
import com.ralrenex.android.presentation.registration.openDrawer
import com.ralrenex.android.presentation.registration.preferences
import com.ralrenex.android.screen
import com.ralrenex.android.presentation.registration.signIn
import com.ralrenex.android.presentation.registration.tap
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.store.StartScreenStoreFactory
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import java.io.File
import java.io.IOException
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {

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
    fun accessDialogsDrawerAndStartTestingOpenLandoltRules() {
        // The application's shadow queues the activities any screen starts; each
        // nextStartedActivity call takes one out.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ServerStandIn.register(server, "start.user@example.com")
        val activity = signIn("start.user@example.com")
        assertTrue(activity.screen().toString(), activity.screen() is StartScreenFragment)

        // Neither Do-Not-Disturb nor camera access is granted yet.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.notifications_policy_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The dialog's positive button opens the system's Do-Not-Disturb access settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, app.nextStartedActivity.action)
        activity.answerCameraPrompt(grant = true)
        // Emptied so that, below, each drawer click is matched with the activity it starts and not
        // with one started earlier.
        app.clearNextStartedActivities()

        val items = activity.openDrawer()
        val texts = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.navigationDrawerItemText).text }
        assertEquals(listOf("Profile", "Support", "License agreement", "Privacy policy"), texts)
        // Clicks every item in turn and takes the activity it started, idling between clicks so
        // each start lands before it is read.
        val opened = (0 until items.childCount).map {
            items.getChildAt(it).performClick()
            idle()
            app.nextStartedActivity
        }
        // The first item opens the profile by explicit component; the other three open their links
        // with ACTION_VIEW, in drawer order.
        assertEquals(ProfileScreenActivity::class.java.name, opened[0].component!!.className)
        assertEquals(
            listOf("https://t.me/+ExampleSupportChat", "https://vendor.example/terms", "https://vendor.example/policy"),
            opened.drop(1).map { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }
        )
        activity.tap(R.id.closeButton)

        activity.tap(R.id.buttonStartTesting)
        idleUntil { activity.screen() is LandoltRulesFragment }
        assertTrue(activity.screen().toString(), activity.screen() is LandoltRulesFragment)
        val testId = activity.preferences().getString(activity.getString(R.string.pref_key_test_id_current), "")
        assertTrue(testId!!.isNotEmpty())
    }

    @Test
    fun refusedSelfieChecksShowTheirErrors() {
        val app = RuntimeEnvironment.getApplication()
        // Both accesses are granted up front, unlike the first test, where their dialog and prompt
        // came first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        grantDoNotDisturbAccess()
        // A device registered before, signed in to an account the server has no profile for.
        val newcomer = signIn("unregistered.user@example.com")
        newcomer.preferences().edit().putBoolean(newcomer.getString(R.string.pref_key_profile), true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        activity.tap(R.id.buttonStartTesting)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_photo_verification), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.buttonStartTesting).isEnabled)

        // Cleared so the next wait is for a new toast and not the one just checked.
        ShadowToast.reset()
        activity.preferences().edit().putString(activity.getString(R.string.pref_key_bearer), "expired").commit()
        activity.tap(R.id.buttonStartTesting)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_start_test), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.screen() is StartScreenFragment)
    }

    @Test
    fun aUserThatCannotBeLoadedAfterThePassedSelfieEndsTheStartProgress() {
        // The selfie passes, then the current user cannot be loaded.
        val repository = object : PsyFaceRepository {
            override suspend fun verifySelfie(selfie: File) = OperationResult.Success(VerificationStatus.Success("test-1"))
            override suspend fun getMeAvailable() = OperationResult.Error(IOException("No connection"))
            override suspend fun getMe() = TODO()
            override suspend fun authWithServerCode(code: String) = TODO()
            override suspend fun registerMe(first: String, last: String, birth: Date, company: Company, photo: File) = TODO()
            override suspend fun searchCompanies(filter: String) = TODO()
            override suspend fun finishTest(results: ResultsBundle) = TODO()
        }
        // Built without the activity, with the default MVIKotlin store factory and the repository
        // above.
        val store = StartScreenStoreFactory(DefaultStoreFactory, repository).create()
        store.accept(StartScreenStore.Intent.RequestTestFlowStart)
        store.accept(StartScreenStore.Intent.VerifyPhoto(File("selfie.jpg")))
        idleUntil { !store.state.startProgressVisible }

        assertFalse(store.state.startProgressVisible)
        // The id test-1 from the check is not kept, since the user load after it failed.
        assertEquals("", store.state.testId)
    }

    @Test
    fun cameraDeniedForGoodShowsSettingsDialog() {
        val app = RuntimeEnvironment.getApplication()
        grantDoNotDisturbAccess()
        ServerStandIn.register(server, "denying.user@example.com")
        val activity = signIn("denying.user@example.com")
        // The prompt is answered with PERMISSION_DENIED and the permission stays ungranted.
        activity.answerCameraPrompt(grant = false)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // Emptied so the next started activity read is the one the Settings button starts.
        shadowOf(app).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:${app.packageName}", details.dataString)
    }
}
