/*
 * Builds the list delegate that draws one LandoltCircle as a square cell of fieldSize with a
 * circle of circleSize and at most one overlay. Each bind first hides all three overlays, then
 * applies the sizes and margins, and then picks the overlay from the item's flags.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import android.view.View
import com.ralrenex.android.databinding.ItemLandoltTestBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.extension.sideMargins
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun landoltSampleDelegate(listener: LandoltSampleAdapter.Listener, fieldSize: Int, fieldMargin: Int, circleSize: Int) =
    adapterDelegateViewBinding<LandoltCircle, LandoltCircle, ItemLandoltTestBinding>(
        { layoutInflater, root -> ItemLandoltTestBinding.inflate(layoutInflater, root, false) }
    ) {

        // Cells are reused, so every overlay is hidden first; otherwise a cell could keep the
        // overlay of the item it showed before.
        bind {
            binding.landoltCircle.setImageResource(item.shape.icon)
            binding.tappedOverlay.visibility = View.GONE
            binding.visitedOverlay.visibility = View.GONE
            binding.strainOverlay.visibility = View.GONE
            binding.root.layoutParams.width = fieldSize
            binding.root.layoutParams.height = fieldSize
            binding.root.sideMargins(fieldMargin)
            binding.landoltCircle.layoutParams.width = circleSize
            binding.landoltCircle.layoutParams.height = circleSize
            // Flags are checked in order: strain, then checked, then visited. An item that is both
            // strain and checked shows only the strain overlay, with the circle hidden.
            if (item.isStrain) {
                binding.strainOverlay.visibility = View.VISIBLE
                // Every later branch, including the one for an item with none of the three flags,
                // sets the circle back to VISIBLE.
                binding.landoltCircle.visibility = View.GONE
            } else if (item.isChecked) {
                binding.tappedOverlay.visibility = View.VISIBLE
                binding.landoltCircle.visibility = View.VISIBLE
            } else if (item.isVisited) {
                binding.visitedOverlay.visibility = View.VISIBLE
                binding.landoltCircle.visibility = View.VISIBLE
            } else {
                binding.landoltCircle.visibility = View.VISIBLE
            }
            // The listener is set again on each bind, so a reused cell reports its current item
            // and not an earlier one.
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

        }
    }
