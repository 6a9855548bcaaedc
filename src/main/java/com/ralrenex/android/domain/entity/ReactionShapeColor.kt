/*
 * Maps shape colours to colour resources; UNDEFINED carries 0, which is not a valid resource id.
 */
package com.ralrenex.android.domain.entity

import androidx.annotation.ColorRes
import com.ralrenex.android.R

enum class ReactionShapeColor(@ColorRes val colorId: Int) {
    RED(R.color.colorShapeRed),
    GREEN(R.color.colorShapeGreen),
    BLUE(R.color.colorShapeBlue),
    UNDEFINED(0)
}
