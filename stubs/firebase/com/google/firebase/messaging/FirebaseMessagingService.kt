// Stand-in for Firebase Cloud Messaging (not served by any registry here): the service the
// messaging host calls. Here a run or test is the host: it creates the service and calls
// onNewToken(token) or onMessageReceived(RemoteMessage(...)) on it, as Firebase would.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    final override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) = Unit

    open fun onMessageReceived(message: RemoteMessage) = Unit
}
