/*
 * Tells the drawer adapter's differ which entries match between two lists and whether a matched
 * entry must be rebound.
 */
package com.ralrenex.android.presentation.start.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralrenex.android.presentation.start.NavigationDrawerItem

object NavigationDrawerItemDiff {
    val CALLBACK = object : DiffUtil.ItemCallback<NavigationDrawerItem>() {
        override fun areItemsTheSame(
            oldItem: NavigationDrawerItem,
            newItem: NavigationDrawerItem,
        ): Boolean {
            // Matching is decided by text alone, compared with ===; only matched pairs then go to
            // areContentsTheSame, whose full equals check decides whether the row is rebound.
            return oldItem.text === newItem.text
        }

        override fun areContentsTheSame(
            oldItem: NavigationDrawerItem,
            newItem: NavigationDrawerItem,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
