// Stand-in for Cicerone 5 (not served by any registry here): runs the router's commands in one
// activity, as fragment transactions in the container (the back stack keeps the screen keys) or
// by starting the screen's activity when the screen gives an intent.
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Runs the commands as fragment transactions in the container, or starts the screen's activity
 * when it gives an intent; localStack mirrors the back stack's screen keys and is rebuilt at each
 * batch.
 */
open class SupportAppNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int
) : Navigator {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    private val localStack = mutableListOf<String>()

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        // The system Back button may have popped entries since the last commands.
        localStack.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            localStack += fragmentManager.getBackStackEntryAt(i).name.orEmpty()
        }
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: Command) {
        when (command) {
            is Forward -> forward(command.screen)
            is Replace -> replace(command.screen)
            is BackTo -> backTo(command.screen)
            is Back -> back()
        }
    }

    private fun forward(screen: Screen) {
        val appScreen = screen as SupportAppScreen
        val intent = appScreen.getActivityIntent(activity)
        if (intent != null) {
            // Starts the intent without first checking that an activity resolves it, unlike
            // Cicerone 5, which skips an intent that nothing resolves.
            activity.startActivity(intent)
            return
        }
        fragmentManager.beginTransaction()
            .replace(containerId, createFragment(appScreen))
            .addToBackStack(screen.screenKey)
            .commit()
        localStack += screen.screenKey
    }

    private fun replace(screen: Screen) {
        val appScreen = screen as SupportAppScreen
        val intent = appScreen.getActivityIntent(activity)
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
            return
        }
        if (localStack.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStack.removeAt(localStack.lastIndex)
            fragmentManager.beginTransaction()
                .replace(containerId, createFragment(appScreen))
                .addToBackStack(screen.screenKey)
                .commit()
            localStack += screen.screenKey
        } else {
            fragmentManager.beginTransaction()
                .replace(containerId, createFragment(appScreen))
                .commit()
        }
    }

    private fun backTo(screen: Screen?) {
        val index = if (screen == null) -1 else localStack.lastIndexOf(screen.screenKey)
        if (index < 0) {
            // The root, or a screen that is not in the back stack: back to the root.
            if (localStack.isNotEmpty()) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                localStack.clear()
            }
        } else {
            fragmentManager.popBackStack(localStack[index], 0)
            while (localStack.lastIndex > index) localStack.removeAt(localStack.lastIndex)
        }
    }

    private fun back() {
        if (localStack.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStack.removeAt(localStack.lastIndex)
        } else {
            activity.finish()
        }
    }

    private fun createFragment(screen: SupportAppScreen) =
        screen.getFragment() ?: throw IllegalArgumentException("Screen ${screen.screenKey} has neither a fragment nor an intent")
}
