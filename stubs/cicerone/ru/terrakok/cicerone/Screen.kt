// Stand-in for Cicerone 5 (not served by any registry here): a navigation target, known on the
// back stack by its key (the class name of the screen).
package ru.terrakok.cicerone

abstract class Screen {

    open val screenKey: String
        get() = javaClass.name
}
