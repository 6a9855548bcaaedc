/*
 * Immutable state of one Landolt circle: its shape plus visited, correct, checked and strain
 * flags, all false by default.
 */
package com.ralrenex.android.domain.entity

data class LandoltCircle(
        val id: Int,
        val shape: LandoltShape,
        val isVisited: Boolean = false,
        val isCorrect: Boolean = false,
        val isChecked: Boolean = false,
        val isStrain: Boolean = false
)
