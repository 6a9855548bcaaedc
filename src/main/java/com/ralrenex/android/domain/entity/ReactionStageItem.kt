/*
 * Holds one reaction stage item, whose defaults of -1, UNDEFINED and SKIP mark a stage that has
 * not been set.
 */
package com.ralrenex.android.domain.entity

data class ReactionStageItem(
    val index: Int = -1,
    val shape: ReactionShape = ReactionShape.UNDEFINED,
    val color: ReactionShapeColor = ReactionShapeColor.UNDEFINED,
    val timing: Long = -1,
    val reactionType: ReactionType = ReactionType.SKIP
)
