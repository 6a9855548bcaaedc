/*
 * Async-diffed adapter for LandoltCircle items that uses LandoltCircleDiff.CALLBACK and a single
 * delegate built with the given listener and margin.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import com.ralrenex.android.domain.entity.LandoltCircle
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class LandoltTestAdapter(clickListener: Listener, itemMargin: Int) :
    AsyncListDifferDelegationAdapter<LandoltCircle>(LandoltCircleDiff.CALLBACK) {

    interface Listener {
        fun onItemClick(item: LandoltCircle, position: Int)
    }

    init {
        setItems(emptyList())
        // The delegate is registered during construction, before any view can be created.
        delegatesManager.addDelegate(landoltCircleDelegate(clickListener, itemMargin))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ID is the item's id turned into a Long, so items with equal ids get equal IDs.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

}
