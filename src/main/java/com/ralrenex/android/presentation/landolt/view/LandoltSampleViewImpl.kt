/*
 * Renders the Landolt sample screen from MVI view models and turns taps into view events. Field
 * sizes come from the display's shorter side and are handed to the adapter once, when it is built.
 * Each diff block runs its setter only when its value changes, covering the circle list, the start
 * button with click blocking, and two result toasts. Item clicks are dispatched only while clicks
 * are not blocked.
 */
package com.ralrenex.android.presentation.landolt.view

import android.content.res.Resources
import android.graphics.Point
import android.view.Display
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentLandoltSampleBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.extension.sideMargins
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.presentation.landolt.ui.adapter.LandoltSampleAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

class LandoltSampleViewImpl(private val display: Display,
                            private val resources: Resources,
                            viewBinding: FragmentLandoltSampleBinding)
	:
	BaseMviView<LandoltSampleView.ViewModel, LandoltSampleView.ViewEvent>(),
	LandoltSampleView {

	private val appbar: AppBarLayout = viewBinding.include.appbar
	private val toolbar: Toolbar = viewBinding.include.toolbar
	private val toolbarTitle: TextView = viewBinding.include.toolbarTitle
	private val sampleItems: RecyclerView = viewBinding.ringsRecyclerView
	private val startButton: MaterialButton = viewBinding.startButton
	private val margin = 2.toPx()
	/**
	 * Mirrors the start button's enabled state; while true, item clicks are dropped.
	 */
	private var blockClicks = false

	/**
	 * The size getters read the display here, so the adapter's geometry is fixed for this
	 * instance; margin must already be initialized above.
	 */
	private val adapter = LandoltSampleAdapter(
		clickListener = object : LandoltSampleAdapter.Listener {
			override fun onItemClick(item: LandoltCircle) {
				if (blockClicks.not()) {
					dispatch(LandoltSampleView.ViewEvent.ItemClicked(item.id))
				}
			}
		},
		fieldSize = fieldSize,
		fieldMargin = fieldMargin,
		circleSize = circleSize
	)

	override val renderer: ViewRenderer<LandoltSampleView.ViewModel> = diff {

		// The list is only handed to the adapter when a new instance arrives
		diff(get = LandoltSampleView.ViewModel::circles, compare = { a, b -> a === b }, set = adapter::setItems)
		// Enabling start also disables the list and sets blockClicks, so circles cannot be picked
		// before starting; disabling only recolors and disables the button and leaves the list's
		// enabled state unchanged.
		diff(get = LandoltSampleView.ViewModel::isStartButtonAvailable, set = { isEnabled ->
			if (isEnabled) {
				startButton.isEnabled = true
				sampleItems.isEnabled = false
				startButton.setBackgroundColor(
					ContextCompat.getColor(
						startButton.context,
						R.color.colorPrimary
					)
				)
			} else {
				startButton.setBackgroundColor(
					ContextCompat.getColor(
						startButton.context,
						R.color.colorDisabled
					)
				)
				startButton.isEnabled = false
			}
			blockClicks = isEnabled
		})
		// Because diff fires only on change, the toast appears once each time the flag turns true,
		// not on every render.
		diff(get = LandoltSampleView.ViewModel::isCorrectNotificationVisible, set = { visible ->
			if (visible) {
				Toast.makeText(
					sampleItems.context,
					R.string.correct,
					Toast.LENGTH_SHORT
				).show()
			}
		})
		// The list is disabled while this flag is set and re-enabled when it clears.
		diff(get = LandoltSampleView.ViewModel::isIncorrectNotificationVisible, set = { visible ->
			if (visible) {
				Toast.makeText(
					sampleItems.context,
					R.string.incorrect,
					Toast.LENGTH_SHORT
				).show()
			}
			sampleItems.isEnabled = visible.not()
		})
	}

	init {
		// A null outline provider stops the app bar drawing its elevation shadow.
		appbar.outlineProvider = null
		toolbarTitle.visibility = View.VISIBLE
		toolbarTitle.text = resources.getString(R.string.instructions)
		toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
		toolbarTitle.setPadding(0, 0, 48.toPx(), 0)
		startButton.setOnClickListener {
			dispatch(LandoltSampleView.ViewEvent.StartClicked)
		}
		adapter.setHasStableIds(true)
		sampleItems.adapter = adapter
		sampleItems.setHasFixedSize(true)
		sampleItems.sideMargins(margin)

	}

	private val screenWidthPx: Int
		get() {
			val point = Point()
			display.getSize(point)
			return minOf(point.x, point.y);
		}
	private val occupiedSpace: Int
		get() {
			return screenWidthPx - 16.toPx() * 2
		}
	/**
	 * Example with integer division: if the short side is 1080, 16.toPx() is 48 and margin is 6,
	 * occupiedSpace is 984, fieldSize is 984/8 - 3 = 120, fieldMargin is (96/8)/2 = 6 and
	 * circleSize is 120 - 12 = 108.
	 */
	private val fieldSize: Int
		get() {
			return (occupiedSpace / 8) - (margin / 2)
		}
	private val remainedSpace: Int
		get() {
			return screenWidthPx - occupiedSpace
		}
	private val fieldMargin: Int
		get() {
			return (remainedSpace / 8) / 2
		}
	private val circleSize: Int
		get() {
			return fieldSize - margin * 2
		}
}
