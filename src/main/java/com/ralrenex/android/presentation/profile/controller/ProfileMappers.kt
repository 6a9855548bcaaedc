/*
 * Turns profile store output into what the controller needs: each state becomes a view model and
 * each label becomes a screen event.
 */
package com.ralrenex.android.presentation.profile.controller

import com.ralrenex.android.presentation.profile.event.ProfileEvent
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore
import com.ralrenex.android.presentation.profile.view.ProfileScreenView

object ProfileMappers {

    /**
     * Arguments are positional, so their order must match the ViewModel constructor. The avatar
     * address is a base taken from the ralrenex.media.url system property, or a built-in default,
     * with state.avatarUrl appended.
     */
    val stateToViewModel: (ProfileScreenStore.State) -> ProfileScreenView.ViewModel = { state ->
        ProfileScreenView.ViewModel(
            state.progressVisible,
            state.profileVisible,
            System.getProperty("ralrenex.media.url", "https://profile-media.example/") + state.avatarUrl,
            state.firstName,
            state.lastName,
            state.birthDate,
            state.companyName
        )
    }

    /**
     * The when covers every Label subclass, so a new label will not compile until it is mapped
     * here.
     */
    val labelToEvent: (ProfileScreenStore.Label) -> ProfileEvent = { label ->
        when (label) {
            is ProfileScreenStore.Label.ErrorCaught -> ProfileEvent.HandleError(label.throwable)
            is ProfileScreenStore.Label.BackButtonPressed -> ProfileEvent.NavigateBack
        }
    }
}
