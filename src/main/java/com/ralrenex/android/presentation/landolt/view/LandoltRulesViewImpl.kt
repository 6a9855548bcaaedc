/*
 * Drives the Landolt rules screen as an MVI view. It sets up the toolbar, the start button and a
 * grid of sample rings, and sends StartClicked when the button is pressed. Its renderer applies
 * each new ViewModel field by field, so only the parts that changed update the button state, the
 * adapter items or the target and distractor images.
 */
package com.ralrenex.android.presentation.landolt.view

import android.content.res.Resources
import android.graphics.Point
import android.view.Display
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentLandoltRulesBinding
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.presentation.landolt.ui.adapter.LandoltTestAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import kotlin.math.min

@Suppress("EXPERIMENTAL_API_USAGE")
class LandoltRulesViewImpl(
    private val display: Display,
    private val resources: Resources,
    viewBinding: FragmentLandoltRulesBinding,
) : BaseMviView<LandoltRulesView.ViewModel, LandoltRulesView.ViewEvent>(), LandoltRulesView {

    private val appbar: AppBarLayout = viewBinding.include.appbar
    private val toolbar: Toolbar = viewBinding.include.toolbar
    private val toolbarTitle: TextView = viewBinding.include.toolbarTitle

    private val buttonStart: MaterialButton = viewBinding.startButton
    private val sampleRecycler: RecyclerView = viewBinding.ringsSampleRecyclerView

    private val correctImage: ImageView = viewBinding.targetImageView
    private val correctImageSelected: ImageView = viewBinding.chosenImagePreview
    private val undoSampleChosen: ImageView = viewBinding.targetImageViewChosen
    private val undoSampleClear: ImageView = viewBinding.targetImageViewUnchosen

    /**
     * Uses the smaller display side, so the result is the same in either orientation; it is read
     * again on every access.
     */
    private val screenWidthPx: Int
        get() = with(Point()) {
            display.getSize(this)
            min(x, y)
        }

    private val itemWidthPx
        get() = resources.getDimension(R.dimen.size_test_field)

    /**
     * Example: a 1080 px screen with 120 px items gives 1080 / 120 - 1 = 8 columns.
     */
    private val spans
        get() = screenWidthPx / itemWidthPx.toInt() - 1

    private val margin = 2.toPx()
    /**
     * The span count is read once, here, so the grid keeps its column count for the life of this
     * view. This works only because sampleRecycler is declared above, since properties are
     * initialised in declaration order.
     */
    private val layoutManager =
        GridLayoutManager(sampleRecycler.context, spans, RecyclerView.VERTICAL, false)
    private val adapter: LandoltTestAdapter = LandoltTestAdapter(
        object : LandoltTestAdapter.Listener {
            override fun onItemClick(item: LandoltCircle, position: Int) {
                // not used
            }
        },
        0
    )

    override val renderer: ViewRenderer<LandoltRulesView.ViewModel>

    init {
        with(appbar) {
            outlineProvider = null
        }
        with(toolbarTitle) {
            isVisible = true
            // The qualifier picks the Resources passed to the constructor rather than the
            // TextView's own resources, which plain `resources` would resolve to inside this
            // block.
            text = this@LandoltRulesViewImpl.resources.getString(R.string.instructions)
        }
        with(toolbar) {
            setNavigationIcon(R.drawable.ic_back_arrow)
        }
        toolbarTitle.setPadding(0, 0, 48.toPx(), 0)

        buttonStart.setOnClickListener { dispatch(LandoltRulesView.ViewEvent.StartClicked) }
        with(adapter) {
            // RecyclerView rejects a change to stable ids once the adapter has observers, so this
            // has to run before setAdapter below.
            setHasStableIds(true)
        }
        with(sampleRecycler) {
            setAdapter(this@LandoltRulesViewImpl.adapter)
            setLayoutManager(this@LandoltRulesViewImpl.layoutManager)
            setHasFixedSize(true)
        }

        renderer = diff {
            diff(get = LandoltRulesView.ViewModel::isStartButtonAvailable, set = { isAvailable -> buttonStart.isEnabled = isAvailable })
            // Compares by identity, so a new list instance always reaches setItems even with equal
            // contents, and the same instance is skipped.
            diff(get = LandoltRulesView.ViewModel::variants, compare = { old: List<LandoltCircle>, new: List<LandoltCircle> -> old === new }, set = adapter::setItems)
            // Uses structural equality, so an equal target does not pick a new random distractor.
            // A null target leaves the current images in place.
            diff(
                get = LandoltRulesView.ViewModel::target, compare = { old: LandoltShape?, new: LandoltShape? ->
                    old == new
                },
                set = {
                    it?.let { target ->
                        val distractor = LandoltShape.values().filter { it != target }.random()
                        // The target icon goes into both "correct" views and one random other
                        // shape into both "undo" views.
                        correctImage.setImageResource(target.icon)
                        correctImageSelected.setImageResource(target.icon)
                        undoSampleChosen.setImageResource(distractor.icon)
                        undoSampleClear.setImageResource(distractor.icon)
                    }
                }
            )
        }
    }

    /**
     * Example: with toPx giving 48 for 16 and margin 6, a width of 1080 gives 1080 - 96 - 96 =
     * 888, and itemWidth is then 111.
     */
    private val remainedSpace
        get() = screenWidthPx - 16.toPx().times(2) - margin * 8 * 2

    private val itemWidth
        get() = remainedSpace / 8
}
