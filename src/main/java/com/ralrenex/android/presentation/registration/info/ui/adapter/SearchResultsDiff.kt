/*
 * DiffUtil callback for lists of Company: two entries are the same row when their uid matches, and
 * a matched row is redrawn when equals reports a change.
 */
package com.ralrenex.android.presentation.registration.info.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrenex.android.domain.entity.Company

object SearchResultsDiff {
    val CALLBACK = object : DiffUtil.ItemCallback<Company>() {
        override fun areItemsTheSame(
            oldItem: Company,
            newItem: Company,
        ): Boolean {
            // Entries with equal uid count as one row even if their other fields differ.
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(
            oldItem: Company,
            newItem: Company,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
