/*
 * Draws the first reaction stage and times how fast each shown target is tapped. A tap records a
 * first end time and a clicked flag per item index. These sit in maps shared with
 * onNewItemAppeared, which sets the start time. An item's result is dispatched only when the
 * renderer delivers another currentItem to replace it, possibly an empty one.
 */
package com.ralrenex.android.presentation.reaction.view

import android.content.res.Resources
import android.view.SoundEffectConstants

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentReactionOneBinding
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionType
import com.ralrenex.android.domain.entity.isNotEmpty
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.extension.vibrate
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel
import com.ralrenex.android.presentation.reaction.ui.StageOneCanceledDialog

/**
 * The fragment manager is used only to show the pause-cancel dialog.
 */
internal class ReactionStageOneViewImpl(
    private val fm: FragmentManager,
    private val resources: Resources,
    viewBinding: FragmentReactionOneBinding
) : BaseMviView<ReactionStageOneView.ViewModel, ReactionStageOneView.ViewEvent>(),
    ReactionStageOneView {

    private val appbar = viewBinding.include.appbar
    private val toolbar = viewBinding.include.toolbar
    private val toolbarTitle = viewBinding.include.toolbarTitle
    private val counterTextView = viewBinding.include.timer
    private val completedTextView = viewBinding.completedTextView
    private val startButton = viewBinding.startButton
    private val targetImageView = viewBinding.targetImageView

    /**
     * Starts empty, so the first real item dispatches no result for a predecessor.
     */
    private var currentItem = ReactionItemViewModel()

    /**
     * Millisecond times keyed by item index: the start is written when an item is bound and the
     * end on its first tap.
     */
    private val startTimings = mutableMapOf<Int,Long>()
    private val endTimings = mutableMapOf<Int,Long>()
    /**
     * An absent entry means the item was not tapped, which yields a skip result.
     */
    private val clickedStates = mutableMapOf<Int,Boolean>()

    init {
        appbar.outlineProvider = null
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbarTitle.setPadding(0, 0, 48.toPx(), 0)
        startButton.setOnClickListener { dispatch(ReactionStageOneView.ViewEvent.StartClicked) }
        targetImageView.setOnClickListener { onCurrentItemClicked() }
        counterTextView.isVisible = true
    }

    /**
     * Each nested diff runs its block only when that field changes, so a result is dispatched once
     * per new item rather than on every render.
     */
    override val renderer: ViewRenderer<ReactionStageOneView.ViewModel> = diff {
            diff(ReactionStageOneView.ViewModel::currentItem) { currentItem ->
                onNewItemAppeared(currentItem)
            }
            diff(ReactionStageOneView.ViewModel::indexCounter) { counter ->
                counterTextView.text = counter.toString()
            }
            diff(ReactionStageOneView.ViewModel::isCurrentItemVisible) {
                targetImageView.isVisible = it
            }
            diff(ReactionStageOneView.ViewModel::isTestCompleted) {
                completedTextView.isVisible = it
            }
            diff(ReactionStageOneView.ViewModel::isStartAvailable) {
                startButton.isVisible = it
            }
            // Only a change to true opens the dialog; a change back to false does not close it.
            diff(ReactionStageOneView.ViewModel::isCanceledByPause) {
                if (it) {
                    val tag = "CanceledByPauseDialog1"
                    // An existing fragment under this tag is reused rather than a second one being
                    // created, and is not shown again while it is already added.
                    val fragment = fm.findFragmentByTag(tag) ?: StageOneCanceledDialog()
                    if (!fragment.isAdded) (fragment as? DialogFragment)?.show(fm, tag)
                }
            }
            // The counter uses isInvisible, so it keeps its layout space while hidden.
            diff(ReactionStageOneView.ViewModel::isTestActive) {
                counterTextView.isInvisible = !it
                if (it) {
                    toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            appbar.context,
                            R.color.colorPrimary
                        )
                    )
                    toolbarTitle.isInvisible = true
                } else {
                    toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            appbar.context,
                            R.color.colorSecondaryLight
                        )
                    )
                    toolbarTitle.isVisible = true
                    toolbarTitle.text = resources.getString(R.string.instructions)
                }
            }
        }

    /**
     * Closes out the previous item, then draws the new one and starts its timer; every result
     * expects SINGLE_TAP.
     */
    private fun onNewItemAppeared(newItem: ReactionItemViewModel) {
        if (currentItem.isNotEmpty()) {
            if(clickedStates[currentItem.index] == true) {
                // Example: bound at 1000 ms and first tapped at 1350 ms gives 350. Both entries
                // exist because a true flag is only written together with an end time, after the
                // start was set on binding.
                val timeDiff = endTimings[currentItem.index]!! - startTimings[currentItem.index]!!
                dispatch(
                    ReactionStageOneView.ViewEvent.ReactionDataReady(
                        ReactionItemResult(
                            currentItem.index,
                            ReactionType.SINGLE_TAP, ReactionType.SINGLE_TAP, timeDiff
                        )
                    )
                )
            } else {
                // An untapped item is reported as SKIP with -1 in place of a time.
                dispatch(
                    ReactionStageOneView.ViewEvent.ReactionDataReady(
                        ReactionItemResult(
                            currentItem.index,
                            ReactionType.SINGLE_TAP, ReactionType.SKIP, -1
                        )
                    )
                )
            }
        }
        // Switched before drawing so that later taps are credited to the new index.
        currentItem = newItem
        if (newItem.isNotEmpty()) {
            // A bitmap wins; otherwise the color picks a circle, blue for anything but red or
            // green.
            currentItem.bitmap?.let {
                targetImageView.setImageBitmap(it)
            } ?: when (currentItem.color) {
                ReactionShapeColor.RED -> targetImageView.setImageResource(R.drawable.circle_red)
                ReactionShapeColor.GREEN -> targetImageView.setImageResource(R.drawable.circle_green)
                else -> targetImageView.setImageResource(R.drawable.circle_blue)
            }
            // Timing starts at binding, not when isCurrentItemVisible shows the target.
            startTimings[newItem.index] = System.currentTimeMillis()
        }
    }

    /**
     * Sound and vibration fire on every tap, even with no current item; timing is recorded only
     * for a non-empty one.
     */
    private fun onCurrentItemClicked() {
        targetImageView.playSoundEffect(SoundEffectConstants.CLICK)
        targetImageView.context.vibrate()

        if(currentItem.isNotEmpty()){
            // only the first tap on the item ends its time
            endTimings.getOrPut(currentItem.index) { System.currentTimeMillis() }
            // mark the current item as clicked
            if(clickedStates[currentItem.index] == null) {
                clickedStates[currentItem.index] = true
            }
        }
    }
}
