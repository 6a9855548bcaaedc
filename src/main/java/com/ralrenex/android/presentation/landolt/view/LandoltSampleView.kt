/*
 * Declares what a sample screen renders: start availability, the circles, and two notification
 * flags. It also declares its events: start, and an item click carrying an id.
 */
package com.ralrenex.android.presentation.landolt.view

import com.ralrenex.android.domain.entity.LandoltCircle

interface LandoltSampleView {

    data class ViewModel(
        val isStartButtonAvailable: Boolean,
        val circles: List<LandoltCircle>,
        val isCorrectNotificationVisible: Boolean,
        val isIncorrectNotificationVisible: Boolean,
    )

    sealed class ViewEvent {
        object StartClicked : ViewEvent()
        data class ItemClicked(val id: Int) : ViewEvent()
    }

}
