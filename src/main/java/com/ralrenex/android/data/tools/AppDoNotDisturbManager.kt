/*
 * Switches the system Do Not Disturb mode through a NotificationManager fetched once at
 * construction. Enabling lets only alarms interrupt, and disabling lets everything through again.
 * Both calls do nothing unless the user has granted notification policy access, so they return
 * silently instead of throwing.
 */
package com.ralrenex.android.data.tools

import android.app.NotificationManager
import android.content.Context
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App's Do Not Disturb manager.
 *
 * @param context app's application context
 */
@Singleton
class AppDoNotDisturbManager @Inject constructor(
    @ApplicationContext private val context: Context
) : DoNotDisturbManager {

    private val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    override fun enableDnD() {
        if (manager.isNotificationPolicyAccessGranted) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
        }
    }

    override fun disableDnD() {
        if (manager.isNotificationPolicyAccessGranted) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        }
    }
}
