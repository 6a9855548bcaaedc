/*
 * Adapts the agreement layout's two buttons to an MVI view. Each click dispatches AgreeClicked or
 * DisagreeClicked to whatever is bound to the view's events, and the listeners are set at
 * construction. There is no render logic because the view model has no fields.
 */
package com.ralrenex.android.presentation.eula.view

import android.widget.Button
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.ralrenex.android.databinding.FragmentAgreementBinding

class EulaScreenViewImpl(viewBinding: FragmentAgreementBinding) :
    BaseMviView<EulaScreenView.ViewModel, EulaScreenView.ViewEvent>(), EulaScreenView {
    private val buttonAgree: Button = viewBinding.buttonAgree
    private val buttonDisagree: Button = viewBinding.buttonDisagree

    init {
        buttonAgree.setOnClickListener {
            dispatch(EulaScreenView.ViewEvent.AgreeClicked)
        }

        buttonDisagree.setOnClickListener {
            dispatch(EulaScreenView.ViewEvent.DisagreeClicked)
        }
    }
}
