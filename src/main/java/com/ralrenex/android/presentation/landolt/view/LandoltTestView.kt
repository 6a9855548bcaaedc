/*
 * Defines the state and events of the Landolt test screen: the model holds timer text, phase and
 * placeholder flags and the circles, and events report circle taps and the next action.
 */
package com.ralrenex.android.presentation.landolt.view

import com.ralrenex.android.domain.entity.LandoltCircle

interface LandoltTestView {

	data class ViewModel(
		val timerString: String,
		val lastClickedPosition: Int,
		val isTestActive: Boolean,
		val isTestCompleted: Boolean,
		val isNextAvailable: Boolean,
		val isEmptyPlaceholderVisible: Boolean,
		val isCreatingPlaceholderVisible: Boolean,
		val isStrainVisible: Boolean,
		val isCanceledByStrain: Boolean,
		val isCanceledByPause: Boolean,
		val items: List<LandoltCircle>
	)

	sealed class ViewEvent {
		data class CircleClicked(val id: Int, val position: Int) : ViewEvent()
		object NextClicked : ViewEvent()
	}
}
