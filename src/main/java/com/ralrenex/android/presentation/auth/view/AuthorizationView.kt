/*
 * Contract for the authorization screen: the state it renders and the single event it emits.
 */
package com.ralrenex.android.presentation.auth.view

interface AuthorizationView {

    data class ViewModel(
        val isProgressVisible: Boolean,
        val isLoginButtonEnabled: Boolean
    )

    sealed class ViewEvent {
        object LoginButtonClicked : ViewEvent()
    }
}
