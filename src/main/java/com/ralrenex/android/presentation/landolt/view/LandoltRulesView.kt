/*
 * Defines what the rules screen sends, which is a start click, and the state it draws.
 */
package com.ralrenex.android.presentation.landolt.view

import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape

interface LandoltRulesView {

    sealed class ViewEvent {
        object StartClicked: ViewEvent()
    }

    /**
     * The target may be null, and the three lists can hold different circles.
     */
    data class ViewModel(
        val isStartButtonAvailable: Boolean,
        val variants: List<LandoltCircle>,
        val correct: List<LandoltCircle>,
        val strain: List<LandoltCircle>,
        val target: LandoltShape?
    )


}
