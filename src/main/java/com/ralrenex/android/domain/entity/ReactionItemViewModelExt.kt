/*
 * Treats a reaction item as filled only when its color is defined.
 */
package com.ralrenex.android.domain.entity

import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

fun ReactionItemViewModel.isNotEmpty(): Boolean {
    return color != ReactionShapeColor.UNDEFINED
}
