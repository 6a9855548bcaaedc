/*
 * Gives a view the same margin on all four sides.
 */
package com.ralrenex.android.extension

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun View.sideMargins(margin: Int) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        // This runs only when the layout params are ConstraintLayout.LayoutParams. Any other view
        // is left unchanged.
        topMargin = margin
        leftMargin = margin
        rightMargin = margin
        bottomMargin = margin
    }
}
