package com.ralrenex.android.presentation.main.ui

import android.os.Bundle
import android.widget.Toast
import com.ralrenex.android.R
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.presentation.PsyFaceLauncher
import com.ralrenex.android.presentation.main.controller.MainActivityController
import dagger.hilt.android.AndroidEntryPoint
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import javax.inject.Inject

/**
 * The single activity: every Screens fragment runs in its container.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), CanShowError {

    @Inject
    lateinit var launcher: PsyFaceLauncher

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var dndManager: DoNotDisturbManager

    @Inject
    lateinit var mainController: MainActivityController

    /**
     * Lazy, so the navigator is first built in onResumeFragments, after setContentView has added
     * R.id.container.
     */
    private val navigator by lazy { SupportAppNavigator(this, R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A recreated activity gets its fragments back, so only a first start picks the screen.
        if (savedInstanceState == null) {
            launcher.coldStart()
        }
    }

    /**
     * Router commands wait until the fragments are resumed and run while the activity is in front.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removed before super.onPause, so router commands are not run on this activity while it
        // is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        // A test left midway must not keep Do Not Disturb on.
        if (isFinishing) {
            dndManager.disableDnD()
        }
        // Runs on every destroy, including a recreation, so each activity instance disposes the
        // stores it was given.
        mainController.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }
}
