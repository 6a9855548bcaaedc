/*
 * Picks the root screen on cold start, clearing the navigation stack: registered devices go to the
 * start screen, others to authorization.
 */
package com.ralrenex.android.presentation

import com.ralrenex.android.domain.tools.Settings
import javax.inject.Inject
import javax.inject.Singleton
import ru.terrakok.cicerone.Router

@Singleton
class PsyFaceLauncher @Inject constructor(
    private val router: Router,
    private val settings: Settings
) {

    fun coldStart() {
        if (settings.registeredForThisDevice) {
            router.newRootScreen(Screens.Start)
        } else {
            router.newRootScreen(Screens.Authorization)
        }
    }
}
