/*
 * Declares the EULA screen's MVI contract: agree and disagree click events and an empty view
 * model.
 */
package com.ralrenex.android.presentation.eula.view

interface EulaScreenView {

    sealed class ViewEvent {
        object AgreeClicked : ViewEvent()
        object DisagreeClicked : ViewEvent()
    }

    class ViewModel
}
