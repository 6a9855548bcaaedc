/*
 * Maps each reaction shape to its drawable; UNDEFINED uses 0, which names no resource.
 */
package com.ralrenex.android.domain.entity

import androidx.annotation.DrawableRes
import com.ralrenex.android.R

enum class ReactionShape(@DrawableRes val resId: Int) {
    CIRCLE(R.drawable.circle),
    DIAMOND(R.drawable.diamond),
    SQUARE(R.drawable.square),
    TRIANGLE(R.drawable.triangle),
    UNDEFINED(0)
}
