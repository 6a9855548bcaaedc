/*
 * Lists navigation drawer entries in a RecyclerView, diffing each new list off the main thread
 * with NavigationDrawerItemDiff.CALLBACK. Each entry is rendered by the one delegate from
 * navigationItemDelegate, which reports clicks to the Listener.
 */
package com.ralrenex.android.presentation.start.ui.adapter

import com.ralrenex.android.presentation.start.NavigationDrawerItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class NavigationDrawerAdapter(listener: Listener) :
    AsyncListDifferDelegationAdapter<NavigationDrawerItem>(NavigationDrawerItemDiff.CALLBACK) {

    init {
        items = emptyList()
        delegatesManager.addDelegate(navigationItemDelegate(listener))
    }

    override fun getItemCount() = items.size
    /**
     * Ids are just positions, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int) = position.toLong()

    interface Listener {
        fun onItemClick(item: NavigationDrawerItem)
    }
}
