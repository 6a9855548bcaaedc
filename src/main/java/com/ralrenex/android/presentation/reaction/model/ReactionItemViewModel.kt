/*
 * Display data for one reaction item; built with no arguments it holds index and timing -1, no
 * bitmap, UNDEFINED color and SKIP type.
 */
package com.ralrenex.android.presentation.reaction.model

import android.graphics.Bitmap
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionType

class ReactionItemViewModel(
    val index: Int = -1,
    val bitmap: Bitmap? = null,
    val color: ReactionShapeColor = ReactionShapeColor.UNDEFINED,
    val timing: Long = -1,
    val reactionType: ReactionType = ReactionType.SKIP
)
