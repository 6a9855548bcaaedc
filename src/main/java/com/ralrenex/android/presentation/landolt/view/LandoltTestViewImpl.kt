/*
 * Drives the Landolt test screen as an MVI view. Taps on circles and on the next button become
 * view events, and each new view model is applied through a diff renderer that touches a widget
 * only when its field changed. The constructor wires the toolbar, the button and the circle grid.
 * The renderer then toggles placeholders, timer and strain title, swaps the adapter items, scrolls
 * the grid and shows the cancellation dialogs. The renderer also writes the enableTouches flag,
 * which the tap listener reads, so taps are dropped while the next step is available.
 */
package com.ralrenex.android.presentation.landolt.view

import android.content.res.Resources
import android.graphics.Point
import android.view.Display
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentLandoltTestBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByPauseDialog
import com.ralrenex.android.presentation.landolt.ui.LandoltCanceledByStrainDialog
import com.ralrenex.android.presentation.landolt.ui.adapter.LandoltTestAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/**
 * Display and Resources size the grid columns, and the fragment manager hosts the cancellation
 * dialogs.
 */
internal class LandoltTestViewImpl(
    private val display: Display,
    private val resources: Resources,
    private val fm: FragmentManager,
    viewBinding: FragmentLandoltTestBinding,
) : BaseMviView<LandoltTestView.ViewModel, LandoltTestView.ViewEvent>(), LandoltTestView {

    /**
     * Mirrors the model's isTestCompleted value as last rendered.
     */
    private var testCompleted = false

    private val appbar: AppBarLayout = viewBinding.include.appbar
    private val toolbar: Toolbar = viewBinding.include.toolbar
    private val timerTextView: TextView = viewBinding.include.timer
    private val strainTextView: TextView = viewBinding.include.toolbarTitle

    private val nextButton: MaterialButton = viewBinding.nextButton
    private val emptyPlaceholder: TextView = viewBinding.emptyPlaceholder
    private val creatingPlaceholder: TextView = viewBinding.generationPlaceholder
    private val testItems: RecyclerView = viewBinding.testRecyclerView

    /**
     * The renderer sets this to the inverse of isNextAvailable, so circle taps are ignored while
     * the next button's step is pending.
     */
    private var enableTouches = true

    /**
     * Each tap sends the circle id and its adapter position, but only while touches are enabled.
     */
    private val adapter = LandoltTestAdapter(object : LandoltTestAdapter.Listener {
        override fun onItemClick(item: LandoltCircle, position: Int) {
            if (enableTouches) {
                dispatch(LandoltTestView.ViewEvent.CircleClicked(item.id, position))
            }
        }
    }, 0)

    /**
     * The column count is computed once, when the view is built, so it does not follow later
     * display changes.
     */
    private val layoutManager = GridLayoutManager(testItems.context, getSpans(), GridLayoutManager.VERTICAL, false)


    init {
        appbar.outlineProvider = null
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)

        nextButton.setOnClickListener {
            dispatch(LandoltTestView.ViewEvent.NextClicked)
        }

        // RecyclerView rejects changing stable ids once the adapter has observers, so this must
        // come before the adapter is attached.
        adapter.setHasStableIds(true)

        testItems.adapter = adapter
        testItems.setHasFixedSize(true)
        testItems.layoutManager = layoutManager
    }

    /**
     * Each nested diff compares its field with the previous model, by equality unless a comparator
     * is given, and calls set only on a change or the first render.
     */
    override val renderer: ViewRenderer<LandoltTestView.ViewModel> = diff {

        // isInvisible keeps the placeholder's layout space, unlike isVisible, which removes it.
        diff(get = LandoltTestView.ViewModel::isEmptyPlaceholderVisible, set = {
            emptyPlaceholder.isInvisible = !it
        })

        diff(get = LandoltTestView.ViewModel::timerString, set = {
            timerTextView.text = it
        })

        // Items are compared by reference, not by content
        diff(get = LandoltTestView.ViewModel::items, compare = { a, b -> a === b }, set = {
            adapter.setItems(it)
        })

        diff(get = LandoltTestView.ViewModel::isStrainVisible, set = {
            strainTextView.isInvisible = !it
        })

        diff(get = LandoltTestView.ViewModel::isCreatingPlaceholderVisible, set = {
            creatingPlaceholder.isVisible = it
        })

        // Scrolling runs only when the clicked position changes, so the same position rendered
        // again does not scroll a second time.
        diff(get = LandoltTestView.ViewModel::lastClickedPosition, set = {
            scrollIfRequired(it)
        })

        diff(get = LandoltTestView.ViewModel::isTestActive, set = {
            timerTextView.isInvisible = !it
        })

        diff(get = LandoltTestView.ViewModel::isTestCompleted, set = {
            testCompleted = it
        })

        diff(get = LandoltTestView.ViewModel::isNextAvailable, set = {
            enableTouches = !it
        })

        diff(get = LandoltTestView.ViewModel::isCanceledByStrain, set = { canceled ->
            if (canceled) {
                // A fragment already registered under the tag is kept and not shown again, so
                // recreation neither creates a second dialog nor adds the same one twice.
                val dialogFragment =
                    fm.findFragmentByTag("CanceledByStrainDialog") ?: LandoltCanceledByStrainDialog()
                // The safe cast skips the show if the fragment found under the tag is not a
                // DialogFragment.
                if (!dialogFragment.isAdded) (dialogFragment as? DialogFragment)?.show(fm, "CanceledByStrainDialog")
            }
        })

        diff(get = LandoltTestView.ViewModel::isCanceledByPause, set = { canceled ->
            if (canceled) {
                val dialogFragment =
                    fm.findFragmentByTag("CanceledByPauseDialog") ?: LandoltCanceledByPauseDialog()
                if (!dialogFragment.isAdded) (dialogFragment as? DialogFragment)?.show(fm, "CanceledByPauseDialog")
            }
        })
    }

    private fun getScreenWidthPx(): Int {
        val size = Point()
        display.getSize(size)
        // Taking the shorter side gives the same column count in portrait and landscape.
        return Math.min(size.x, size.y)
    }

    private fun getItemWidthPx(): Float {
        return resources.getDimension(R.dimen.size_test_field)
    }

    private fun getSpans(): Int {
        // Integer division then one spare column: with a 1080 px side and 200 px items, 1080 / 200
        // = 5, minus 1 gives 4 columns.
        return getScreenWidthPx() / getItemWidthPx().toInt() - 1
    }

    // Scrolls ahead once the last clicked item gets close to the last fully visible one
    private fun scrollIfRequired(lastPosition: Int) {
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // With 4 columns, last click 10 and last fully visible 15, 10 + 8 = 18 > 15, so the grid
        // scrolls toward 15 + 20 = 35.
        if (lastPosition + getSpans() * 2 > lastVisibleItemPosition) {
            testItems.smoothScrollToPosition(lastVisibleItemPosition + getSpans() * 5)
        }
    }
}
