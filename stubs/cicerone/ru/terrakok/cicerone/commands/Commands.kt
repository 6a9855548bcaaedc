// Stand-in for Cicerone 5 (not served by any registry here): the navigation commands the router
// sends to the navigator.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

interface Command

/** Opens the screen on top of the current one. */
class Forward(val screen: Screen) : Command

/** Replaces the current screen with this one. */
class Replace(val screen: Screen) : Command

/** Returns to the screen in the back stack, or to the root when it is null or absent. */
class BackTo(val screen: Screen?) : Command

/** Closes the current screen; on the root it closes the activity. */
class Back : Command
