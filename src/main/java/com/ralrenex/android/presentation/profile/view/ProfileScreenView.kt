/*
 * Holds the profile screen contract: a render state with two visibility flags, an avatar URL and
 * four text values, plus an event type.
 */
package com.ralrenex.android.presentation.profile.view

/**
 * Define a contract for UiElement
 */
interface ProfileScreenView {

    data class ViewModel(
        val isProgressVisible: Boolean,
        val isProfileVisible: Boolean,
        val avatarUrl: String,
        val firstName: String,
        val lastName: String,
        val birthDate: String,
        val companyName: String
    )

    class ViewEvent
}
