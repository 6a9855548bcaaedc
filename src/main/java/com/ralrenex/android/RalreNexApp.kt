/*
 * Hilt application that gives WorkManager a configuration with debug-level logging and the
 * injected worker factory.
 */
package com.ralrenex.android

import android.app.Application
import android.util.Log
import androidx.work.Configuration
import com.ralrenex.android.data.workmanager.ApplicationWorkersFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class RalreNexApp : Hilt_RalreNexApp(), Configuration.Provider {

    /**
     * Builds a new Configuration on each read; reading it before Hilt injects workersFactory
     * throws, because the property is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(workersFactory)
            .build()

    @Inject
    lateinit var workersFactory: ApplicationWorkersFactory
}
