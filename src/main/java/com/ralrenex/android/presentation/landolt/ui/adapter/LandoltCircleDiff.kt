/*
 * Tells a list differ which circles are the same item, by matching id, and whether a kept item
 * must be redrawn, by full equality.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrenex.android.domain.entity.LandoltCircle

object LandoltCircleDiff {
    val CALLBACK = object : DiffUtil.ItemCallback<LandoltCircle>() {
        override fun areItemsTheSame(
            oldItem: LandoltCircle,
            newItem: LandoltCircle,
        ): Boolean {
            // A circle whose other fields change but whose id stays the same counts as an updated
            // row, not a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LandoltCircle,
            newItem: LandoltCircle,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
