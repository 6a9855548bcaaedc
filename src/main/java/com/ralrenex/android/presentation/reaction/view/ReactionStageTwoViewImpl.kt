/*
 * Drives the second reaction stage screen: it binds the layout widgets, turns each state snapshot
 * into widget changes and times the user's taps on a target shape. The diff renderer runs a setter
 * only when its field changes. When a new current item arrives, the view first scores the item it
 * replaces from its timing maps and dispatches ReactionDataReady, then shows the new shape and
 * records its start time. Taps on the target record end times and tap flags keyed by item index.
 * The start button only dispatches StartClicked.
 */
package com.ralrenex.android.presentation.reaction.view

import android.content.res.Resources
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentReactionTwoBinding
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionType
import com.ralrenex.android.domain.entity.isNotEmpty
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.extension.vibrate
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel
import com.ralrenex.android.presentation.reaction.ui.StageTwoCanceledDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/**
 * The FragmentManager is used only to find or show the pause dialog, and resources only supplies
 * the instructions title.
 */
class ReactionStageTwoViewImpl(
    private val fm: FragmentManager,
    private val resources: Resources,
    viewBinding: FragmentReactionTwoBinding
) : BaseMviView<ReactionStageTwoView.ViewModel, ReactionStageTwoView.ViewEvent>(), ReactionStageTwoView {

    override val renderer: ViewRenderer<ReactionStageTwoView.ViewModel>

    private val appbar: AppBarLayout
    private val toolbar: Toolbar
    private val toolbarTitle: TextView
    private val counterTextView: TextView
    private val completedTextView: TextView
    private val startButton: MaterialButton
    private val targetImageView: ImageView

    private var currentItem: ReactionItemViewModel

    /**
     * These maps are keyed by item index and never cleared here, so an item shown again with the
     * same index reuses its old entries. startTimings is written when an item appears; endTimings
     * is overwritten on every tap, so after two taps it holds the last tap's time.
     */
    private val startTimings = mutableMapOf<Int, Long>()
    private val endTimings = mutableMapOf<Int, Long>()
    /**
     * clickedStates becomes true on the first tap of an index; doubleClickedStates becomes true on
     * any later tap of that index.
     */
    private val clickedStates = mutableMapOf<Int, Boolean>()
    private val doubleClickedStates = mutableMapOf<Int, Boolean>()

    init {
        appbar = viewBinding.include.appbar
        toolbar = viewBinding.include.toolbar
        toolbarTitle = viewBinding.include.toolbarTitle
        counterTextView = viewBinding.include.timer
        completedTextView = viewBinding.completedTextView
        startButton = viewBinding.startButton
        targetImageView = viewBinding.targetImageView

        // With no outline provider the app bar casts no elevation shadow.
        appbar.outlineProvider = null
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbarTitle.setPadding(0, 0, 48.toPx(), 0)

        startButton.setOnClickListener {
            dispatch(ReactionStageTwoView.ViewEvent.StartClicked)
        }

        targetImageView.setOnClickListener {
            onCurrentItemClicked()
        }

        // On the first render the isTestActive setter overrides this visibility.
        counterTextView.visibility = View.VISIBLE

        // Placeholder before the first model; onNewItemAppeared scores the previous item only when
        // isNotEmpty holds for it.
        currentItem = ReactionItemViewModel()

        // On the first render, diff calls every setter because there is no previous model. Later
        // it calls a setter only when its selected field is not equal to the old value, in the
        // order the blocks are declared.
        renderer = diff {
            // Equality here is data-class equality, so a new model whose item equals the current
            // one triggers neither scoring nor a new start time.
            diff(
                get = ReactionStageTwoView.ViewModel::currentItem,
                set = { onNewItemAppeared(it) }
            )
            diff(
                get = ReactionStageTwoView.ViewModel::indexCounter,
                set = { counterTextView.text = it.toString() }
            )
            diff(
                get = ReactionStageTwoView.ViewModel::isStartAvailable,
                set = { startButton.visibility = if (it) View.VISIBLE else View.GONE }
            )
            diff(
                get = ReactionStageTwoView.ViewModel::isTestCompleted,
                set = { completedTextView.visibility = if (it) View.VISIBLE else View.GONE }
            )
            diff(
                get = ReactionStageTwoView.ViewModel::isCurrentItemVisible,
                set = { targetImageView.visibility = if (it) View.VISIBLE else View.GONE }
            )
            // Only a change to true opens the dialog; a change back to false leaves it alone.
            // Reusing a fragment found by tag, and skipping show when it is already added, keeps a
            // second copy from appearing.
            diff(
                get = ReactionStageTwoView.ViewModel::isCanceledByPause,
                set = {
                    if (it) {
                        val fragment: Fragment = fm.findFragmentByTag("CanceledByPauseDialog2") ?: StageTwoCanceledDialog()
                        if (!fragment.isAdded) (fragment as? DialogFragment)?.show(fm, "CanceledByPauseDialog2")
                    }
                }
            )
            // INVISIBLE rather than GONE keeps the counter's space in the toolbar. While a test
            // runs, the title is hidden and the toolbar turns colorPrimary; otherwise the
            // instructions title is shown on colorSecondaryLight.
            diff (
                get = ReactionStageTwoView.ViewModel::isTestActive,
                set = {
                    counterTextView.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    if (it) {
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                appbar.context,
                                R.color.colorPrimary
                            )
                        )
                        toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                appbar.context,
                                R.color.colorSecondaryLight
                            )
                        )
                        toolbarTitle.visibility = View.VISIBLE
                        toolbarTitle.text = resources.getString(R.string.instructions)
                    }
                }
            )
        }
    }

    // Reports the result for the item being replaced, then shows the new one and starts its timing
    private fun onNewItemAppeared(newItem: ReactionItemViewModel) {
        // The first matching branch wins. Times are the gap between the item's appearance and its
        // last tap. Example: an item appears at 1000 ms and is tapped at 1300 and 1450 ms. If it
        // expected SINGLE_TAP, it is reported as DOUBLE_TAP with 450 ms. If it expected
        // DOUBLE_TAP, it is reported as a match with 450 ms.
        if (currentItem.isNotEmpty()) {
            val prevItem = currentItem
            when {
                // No tap at all means the item was skipped, and -1 marks the missing time.
                endTimings[prevItem.index] == null ->
                    dispatch(
                        ReactionStageTwoView.ViewEvent.ReactionDataReady(
                            ReactionItemResult(
                                itemIndex = prevItem.index,
                                expectedReaction = prevItem.reactionType,
                                actualReaction = ReactionType.SKIP,
                                reactionTime = -1L
                            )
                        )
                    )
                // A single-tap item that was tapped twice is scored as a double tap.
                prevItem.reactionType == ReactionType.SINGLE_TAP && doubleClickedStates[prevItem.index] == true ->
                    dispatch(
                        ReactionStageTwoView.ViewEvent.ReactionDataReady(
                            ReactionItemResult(
                                itemIndex = prevItem.index,
                                expectedReaction = prevItem.reactionType,
                                actualReaction = ReactionType.DOUBLE_TAP,
                                reactionTime = endTimings[prevItem.index]!! - startTimings[prevItem.index]!!
                            )
                        )
                    )
                // A double-tap item that got only one tap is scored as a single tap.
                prevItem.reactionType == ReactionType.DOUBLE_TAP && doubleClickedStates[prevItem.index] == null ->
                    dispatch(
                        ReactionStageTwoView.ViewEvent.ReactionDataReady(
                            ReactionItemResult(
                                itemIndex = prevItem.index,
                                expectedReaction = prevItem.reactionType,
                                actualReaction = ReactionType.SINGLE_TAP,
                                reactionTime = endTimings[prevItem.index]!! - startTimings[prevItem.index]!!
                            )
                        )
                    )
                // The remaining case is a correct reaction. For a non-empty item, startTimings is
                // always set by the time it is replaced, so this check holds whenever a tap was
                // recorded.
                startTimings[prevItem.index] != null && endTimings[prevItem.index] != null ->
                    dispatch(
                        ReactionStageTwoView.ViewEvent.ReactionDataReady(
                            ReactionItemResult(
                                itemIndex = prevItem.index,
                                expectedReaction = prevItem.reactionType,
                                actualReaction = prevItem.reactionType,
                                reactionTime = endTimings[prevItem.index]!! - startTimings[prevItem.index]!!
                            )
                        )
                    )
            }
        }
        // The item is swapped before drawing, so taps from now on are credited to the new index.
        currentItem = newItem
        if (newItem.isNotEmpty()) {
            // A bitmap takes priority over colour; any colour other than red or green falls back
            // to the blue circle.
            if (currentItem.bitmap != null) {
                targetImageView.setImageBitmap(currentItem.bitmap)
            } else if (currentItem.color == ReactionShapeColor.RED) {
                targetImageView.setImageResource(R.drawable.circle_red)
            } else if (currentItem.color == ReactionShapeColor.GREEN) {
                targetImageView.setImageResource(R.drawable.circle_green)
            } else {
                targetImageView.setImageResource(R.drawable.circle_blue)
            }
            // Wall-clock milliseconds, compared against the tap times that onCurrentItemClicked
            // records the same way.
            startTimings[newItem.index] = System.currentTimeMillis()
        }
    }

    private fun onCurrentItemClicked() {
        // Sound and vibration happen on every tap, even when no item is set.
        targetImageView.playSoundEffect(SoundEffectConstants.CLICK)
        targetImageView.context.vibrate()
        if (currentItem.isNotEmpty()) {
            endTimings[currentItem.index] = System.currentTimeMillis()
            // The double check must come before the first-tap mark: the first tap only sets
            // clickedStates, and the second sets doubleClickedStates. In the reverse order, a
            // single tap would already count as a double.
            if (clickedStates[currentItem.index] == true) {
                doubleClickedStates[currentItem.index] = true
            }
            if (clickedStates[currentItem.index] == null) {
                clickedStates[currentItem.index] = true
            }
        }
    }

}
