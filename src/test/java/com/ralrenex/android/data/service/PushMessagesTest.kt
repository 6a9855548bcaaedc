/*
 * Robolectric tests of PsyFaceMessagingService against a local PsyFaceServer that runs for the
 * whole class. The first test stores a new push token in the default shared preferences and signs
 * in through MainActivity. It then waits until the server holds that token for the account and
 * checks that a notification message is posted on the PsyFace channel with its title and text. The
 * second test checks that two notification messages give two notifications and that a message
 * without a notification adds none.
 */
package com.ralrenex.android.data.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.main.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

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

    private val app = RuntimeEnvironment.getApplication()

    /** The messaging host creates the service (Hilt injects it in onCreate) and calls it as Firebase would. */
    private fun service() = Robolectric.buildService(PsyFaceMessagingService::class.java).create().get()

    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The push token the server keeps for [account] (it has no call that returns it). */
    private fun serverPushToken(account: String): String? {
        // Reads the server's private accounts map by reflection; an unknown account gives null, so
        // the wait below can poll until sign-in has finished.
        val accounts = PsyFaceServer::class.java.getDeclaredField("accounts")
            .apply { isAccessible = true }.get(server) as Map<*, *>
        val found = accounts[account] ?: return null
        return found.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(found) as String?
    }

    @Test
    fun newTokenIsSavedAndSentAtSignInAndMessageIsNotified() {
        val service = service()
        service.onNewToken("push-token-1")
        // The packageName_preferences file is the one PreferenceManager uses by default.
        val preferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        assertEquals("push-token-1", preferences.getString(app.getString(R.string.pref_key_push), null))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.buttonSignIn).performClick()
        // Answers the sign-in request with an auth code equal to the account name, which is the
        // key the server's accounts map is read with below.
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("serverAuthCode", "push.user@example.com")
        )
        // The token is sent over the network off the main thread, so the test polls rather than
        // idling once.
        idleUntil { serverPushToken("push.user@example.com") != null }
        assertEquals("push-token-1", serverPushToken("push.user@example.com"))

        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Results", "Your report is ready")))
        // single() also fails if any other notification was posted.
        val notification = notifications().single()
        assertEquals("PsyFace", notification.channelId)
        assertEquals("Results", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your report is ready", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun eachMessageGetsItsOwnNotificationAndDataOnlyMessagesShowNone() {
        val service = service()
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("One", "First")))
        // A data-only message between the two, which must add no notification.
        service.onMessageReceived(RemoteMessage(null))
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Two", "Second")))
        // Titles are sorted so the check does not depend on the order of allNotifications.
        assertEquals(
            listOf("One", "Two"),
            notifications().map { it.extras.getString(Notification.EXTRA_TITLE) }.sorted()
        )
    }
}
