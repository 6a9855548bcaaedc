/*
 * Signs in on a fresh MainActivity against a local PsyFaceServer started once for the class.
 * signIn clicks the sign-in button and answers the activity it launches for a result with a
 * serverAuthCode extra naming the account; each test then waits for where the server's answer
 * leads. A new account reaches registration with a saved bearer token that the HTTP client never
 * logs, a registered one reaches Start, and an empty code stays on the authorization screen with
 * the unknown-error toast.
 */
package com.ralrenex.android.presentation.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.ralrenex.android.screen
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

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

    /** Taps sign-in on a new device and answers the sign-in screen with a code naming [account]. */
    private fun signIn(account: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.buttonSignIn).performClick()
        // The launched sign-in activity never runs; its result is handed back here directly, so
        // the code can be any string the test picks.
        val signInScreen = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            signInScreen.intent, Activity.RESULT_OK, Intent().putExtra("serverAuthCode", account)
        )
        return activity
    }

    @Test
    fun newAccountGoesToRegistrationWithBearerTokenSaved() {
        // What the HTTP client writes to the log.
        val logged = mutableListOf<String>()
        // Collects every message logged under OkHttpClient's class name while sign-in runs.
        val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        val activity = signIn("new.user@example.com")
        idleUntil { activity.screen() is RegistrationInfoFragment }
        // Detached once the wait ends, since the logger is shared by the whole process and would
        // keep collecting in later tests.
        httpLog.removeHandler(handler)
        assertTrue(activity.screen().toString(), activity.screen() is RegistrationInfoFragment)
        val preferences = activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE)
        val bearer = preferences.getString(activity.getString(R.string.pref_key_bearer), "")!!
        // An empty token is contained in every message, so the log check below means something
        // only with a non-empty one.
        assertTrue(bearer.isNotEmpty())
        // A release build logs no request with the token it carries.
        assertTrue(logged.none { bearer in it })
    }

    @Test
    fun registeredAccountGoesToStart() {
        // With the account already known to the server, the same sign-in ends at Start instead of
        // registration.
        ServerStandIn.register(server, "known.user@example.com")
        val activity = signIn("known.user@example.com")
        idleUntil { activity.screen() is StartScreenFragment }
        assertTrue(activity.screen().toString(), activity.screen() is StartScreenFragment)
    }

    @Test
    fun refusedTokenExchangeShowsError() {
        // An empty code is refused at the token exchange.
        val activity = signIn("")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.screen() is AuthorizationFragment)
    }
}
