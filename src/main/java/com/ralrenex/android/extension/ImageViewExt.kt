/*
 * Tints an ImageView's current drawable with a color resolved from a color resource for the view's
 * context.
 */
package com.ralrenex.android.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun ImageView.tint(@ColorRes colorResId: Int) {
    // mutate() keeps the tint from reaching other drawables that share the same constant state.
    with(drawable.mutate()) {
        setTint(color(context, colorResId))
    }
}

private fun color(context: Context, @ColorRes colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}
