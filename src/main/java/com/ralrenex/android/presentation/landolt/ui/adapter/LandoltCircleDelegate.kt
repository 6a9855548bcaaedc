/*
 * Builds the list-item delegate that draws one LandoltCircle and reports taps to a
 * LandoltTestAdapter.Listener. The click listener is attached once for each view holder. bind runs
 * on every rebind and sets the image, side margins and enabled state, and decides from the item's
 * flags which overlay, if any, is shown.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import android.view.View
import com.ralrenex.android.databinding.ItemLandoltTestBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.extension.sideMargins
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun landoltCircleDelegate(
    listener: LandoltTestAdapter.Listener,
    itemMargin: Int
) = adapterDelegateViewBinding<LandoltCircle, LandoltCircle, ItemLandoltTestBinding>(
    { layoutInflater, root -> ItemLandoltTestBinding.inflate(layoutInflater, root, false) }
) {
    // The callback reads item and absoluteAdapterPosition at the moment of the tap, so after a
    // holder is recycled it gets the item that is bound now, not the first one.
    binding.landoltCircle.setOnClickListener {
        listener.onItemClick(item, absoluteAdapterPosition)
    }
    bind {
        itemView.isEnabled = !item.isStrain
        binding.run {
            landoltCircle.setImageResource(item.shape.icon)
            root.sideMargins(itemMargin)
            // The flags are checked in the order strain, checked, visited, so an item that is both
            // checked and visited shows only the tapped overlay. Every branch sets all four views,
            // so no state is left over from a recycled holder.
            when {
                item.isStrain -> {
                    tappedOverlay.visibility = View.GONE
                    visitedOverlay.visibility = View.GONE
                    strainOverlay.visibility = View.VISIBLE
                    landoltCircle.visibility = View.GONE
                }
                item.isChecked -> {
                    tappedOverlay.visibility = View.VISIBLE
                    visitedOverlay.visibility = View.GONE
                    strainOverlay.visibility = View.GONE
                    landoltCircle.visibility = View.VISIBLE
                }
                item.isVisited -> {
                    tappedOverlay.visibility = View.GONE
                    visitedOverlay.visibility = View.VISIBLE
                    strainOverlay.visibility = View.GONE
                    landoltCircle.visibility = View.VISIBLE
                }
                else -> {
                    tappedOverlay.visibility = View.GONE
                    visitedOverlay.visibility = View.GONE
                    strainOverlay.visibility = View.GONE
                    landoltCircle.visibility = View.VISIBLE
                }
            }
        }
    }
}
