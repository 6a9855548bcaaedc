/*
 * Adapter for sample LandoltCircle items. LandoltCircleDiff diffs the items asynchronously. The
 * click listener and size values are passed on to a single landoltSampleDelegate.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import com.ralrenex.android.domain.entity.LandoltCircle
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class LandoltSampleAdapter(
    clickListener: Listener,
    fieldSize: Int,
    fieldMargin: Int,
    circleSize: Int,
) : AsyncListDifferDelegationAdapter<LandoltCircle>(LandoltCircleDiff.CALLBACK) {

    init {
        items = emptyList()

        delegatesManager.addDelegate(
            landoltSampleDelegate(clickListener, fieldSize, fieldMargin, circleSize)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    /**
     * Callback for a tapped sample. It receives only the item and no adapter position.
     */
    interface Listener {

        fun onItemClick(item: LandoltCircle)
    }
}
