/*
 * Receives Firebase Cloud Messaging callbacks. Each refreshed push token is stored in Settings.
 * Each incoming message that carries a notification payload is posted as a local system
 * notification. Posting first makes sure the notification channel exists on Android O and later,
 * then builds the notification for that channel with the injected application context. A counter
 * in the service instance supplies the notification ids, so notifications posted by the same
 * instance do not replace one another.
 */
package com.ralrenex.android.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralrenex.android.R
import com.ralrenex.android.domain.tools.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Firebase messaging service for handling push notifications.
 *
 * Displays notifications to users and saves push tokens.
 */
@AndroidEntryPoint
class PsyFaceMessagingService : Hilt_PsyFaceMessagingService() {

    /**
     * Application context used to build and post notifications; channel creation goes through the
     * service's own getSystemService instead.
     */
    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var settings: Settings

    /**
     * Starts at 1 in every new service instance and is not saved, so ids can repeat across
     * instances, and a repeated id replaces the notification already shown with it.
     */
    private var notificationId = 1
    private fun getNotificationId() = notificationId++

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only the latest token is kept; each refresh overwrites the previous value.
        settings.pushToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("New message received: ${message.notification?.title}")
        // Data-only messages have no notification part and are skipped; a missing title or body
        // becomes empty text.
        message.notification?.run {
            showNotification(title.orEmpty(), body.orEmpty())
        }
    }

    private fun showNotification(title: String, body: String) {

        // Channels exist only from API 26; creating a channel whose id already exists is allowed,
        // so this runs for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = CHANNEL_DESCRIPTION
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_small)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            notify(getNotificationId(), builder.build())
        }

    }

    private companion object {
        const val CHANNEL_ID = "PsyFace"
        const val CHANNEL_NAME = "PsyFace"
        const val CHANNEL_DESCRIPTION = "PsyFace notifications"
    }
}
