/*
 * A drawer entry pairing a string resource label with its navigation target.
 */
package com.ralrenex.android.presentation.start

import androidx.annotation.StringRes

data class NavigationDrawerItem(
    @StringRes val text: Int,
    val target: NavigationTarget
)
