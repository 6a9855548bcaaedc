// Stand-in for Cicerone 5 (not served by any registry here): the router turns each call into
// navigation commands and posts them to the command buffer on the main thread.
package ru.terrakok.cicerone

import android.os.Handler
import android.os.Looper
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

open class Router {

    internal val commandBuffer = CommandBuffer()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun navigateTo(screen: Screen) {
        executeCommands(Forward(screen))
    }

    fun newRootScreen(screen: Screen) {
        executeCommands(BackTo(null), Replace(screen))
    }

    fun backTo(screen: Screen?) {
        executeCommands(BackTo(screen))
    }

    fun exit() {
        executeCommands(Back())
    }

    // Always posted, in call order: a call made from a fragment callback while the fragment
    // manager is running its transactions is applied once it has finished.
    private fun executeCommands(vararg commands: Command) {
        mainHandler.post { commandBuffer.executeCommands(commands) }
    }
}
