// Stand-in for Cicerone 5 (not served by any registry here): commands wait here while no
// navigator is set and are applied, in order, as soon as one is set.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

internal class CommandBuffer : NavigatorHolder {

    private var navigator: Navigator? = null
    private val pendingCommands = ArrayDeque<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pendingCommands.isNotEmpty() && this.navigator === navigator) {
            navigator.applyCommands(pendingCommands.removeFirst())
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        val current = navigator
        if (current != null) {
            current.applyCommands(commands)
        } else {
            pendingCommands.addLast(commands)
        }
    }
}
