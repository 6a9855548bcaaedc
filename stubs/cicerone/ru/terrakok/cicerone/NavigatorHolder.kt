// Stand-in for Cicerone 5 (not served by any registry here): the place where the screen that
// runs the commands sets and removes its navigator.
package ru.terrakok.cicerone

interface NavigatorHolder {

    fun setNavigator(navigator: Navigator)

    fun removeNavigator()
}
