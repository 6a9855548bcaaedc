/*
 * Adapter for a rules display of LandoltCircle items. It has no click handling. LandoltCircleDiff
 * diffs the items asynchronously, and a single landoltRulesDelegate, sized from the constructor
 * values, draws each one.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import com.ralrenex.android.domain.entity.LandoltCircle
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class LandoltRulesAdapter(
    fieldSize: Int,
    itemSize: Int,
    itemMargin: Int
) : AsyncListDifferDelegationAdapter<LandoltCircle>(LandoltCircleDiff.CALLBACK) {

    init {
        items = emptyList()

        delegatesManager
            .addDelegate(
                landoltRulesDelegate(
                    fieldSize = fieldSize,
                    itemSize = itemSize,
                    itemMargin = itemMargin
                )
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the circle's id as the item id. RecyclerView uses this only when stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }
}
