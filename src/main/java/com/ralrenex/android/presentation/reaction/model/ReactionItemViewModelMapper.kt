/*
 * Turns domain stage items into display items, taking each item's bitmap from a supplied image map
 * keyed by color.
 */
package com.ralrenex.android.presentation.reaction.model

import android.graphics.Bitmap
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionStageItem

/**
 * The output keeps the input's order and count; a color absent from images or mapped to null gives
 * a null bitmap, so an empty map leaves every bitmap null.
 */
fun List<ReactionStageItem>.toViewModels(images: Map<ReactionShapeColor, Bitmap?>): List<ReactionItemViewModel> = this.map {
    ReactionItemViewModel(
        index = it.index,
        bitmap = images[it.color],
        color = it.color,
        timing = it.timing,
        reactionType = it.reactionType
    )
}
