/*
 * Contract for a view that can be handed a text message to show.
 */
package com.ralrenex.android.domain.handler

interface CanShowError {
    fun showMessage(text: String)
}
