/*
 * Draws a LandoltCircle for the rules display with no click handling. Each bind sets the icon and
 * margins, a square cell of fieldSize and a square circle of itemSize. It then shows at most one
 * overlay, using the same flag order as landoltCircleDelegate.
 */
package com.ralrenex.android.presentation.landolt.ui.adapter

import android.view.View
import com.ralrenex.android.databinding.ItemLandoltTestBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.extension.sideMargins
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun landoltRulesDelegate(
    fieldSize: Int,
    itemSize: Int,
    itemMargin: Int
) = adapterDelegateViewBinding<LandoltCircle, LandoltCircle, ItemLandoltTestBinding>(
    { layoutInflater, root -> ItemLandoltTestBinding.inflate(layoutInflater, root, false) }
) {
    // Overlays are reset before the state check, because only the when's branch for the item's
    // state sets one again; a recycled holder's overlays would otherwise stay.
    bind {
        binding.run {
            landoltCircle.setImageResource(item.shape.icon)
            tappedOverlay.visibility = View.GONE
            visitedOverlay.visibility = View.GONE
            strainOverlay.visibility = View.GONE

            root.sideMargins(itemMargin)

            // The sizes are written into the existing layout params on every bind and replace
            // whatever the inflated layout declared. Because layout params hold pixels, the values
            // passed in are treated as pixels.
            root.layoutParams.width = fieldSize
            root.layoutParams.height = fieldSize
            landoltCircle.layoutParams.width = itemSize
            landoltCircle.layoutParams.height = itemSize

            when {
                // A strain item hides the circle itself, so only the strain overlay is visible.
                // When an item is both checked and visited, checked wins.
                item.isStrain -> {
                    strainOverlay.visibility = View.VISIBLE
                    landoltCircle.visibility = View.GONE
                }
                item.isChecked -> {
                    tappedOverlay.visibility = View.VISIBLE
                    landoltCircle.visibility = View.VISIBLE
                }
                item.isVisited -> {
                    visitedOverlay.visibility = View.VISIBLE
                    landoltCircle.visibility = View.VISIBLE
                }
                else -> landoltCircle.visibility = View.VISIBLE
            }
        }
    }
}
