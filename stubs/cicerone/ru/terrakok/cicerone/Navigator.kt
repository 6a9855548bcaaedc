// Stand-in for Cicerone 5 (not served by any registry here): what runs the router's commands.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

interface Navigator {

    fun applyCommands(commands: Array<out Command>)
}
