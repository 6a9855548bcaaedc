// Stand-in for Cicerone 5 (not served by any registry here): the holder of one router and the
// navigator holder its commands go to.
package ru.terrakok.cicerone

class Cicerone<T : Router> private constructor(val router: T) {

    fun getNavigatorHolder(): NavigatorHolder = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())
    }
}
