/*
 * Declares the start screen's view contract: the user events the view emits and the state it
 * renders.
 */
package com.ralrenex.android.presentation.start.view

import com.ralrenex.android.presentation.start.NavigationDrawerItem

interface StartScreenView {

    sealed class ViewEvent {
        object StartButtonClicked : ViewEvent()
        data class DrawerItemClicked(val item: NavigationDrawerItem) : ViewEvent()
    }

    data class ViewModel(
        val isStartProgressVisible: Boolean
    )
}
