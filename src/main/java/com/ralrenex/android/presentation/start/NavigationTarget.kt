/*
 * Where a navigation action leads: either an app screen for the router, or a URL string.
 */
package com.ralrenex.android.presentation.start

import ru.terrakok.cicerone.android.support.SupportAppScreen

sealed class NavigationTarget {

    data class Screen(val screen: SupportAppScreen) : NavigationTarget()

    data class URL(val url: String) : NavigationTarget()
}
