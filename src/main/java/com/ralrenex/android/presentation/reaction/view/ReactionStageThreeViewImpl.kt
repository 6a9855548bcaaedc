/*
 * Renders stage three of a reaction test from MVIKotlin view models and turns taps into view
 * events. When the rendered current item changes, onNewItemAppeared scores the outgoing item from
 * the timing and tap maps and dispatches a ReactionItemResult. It then shows the new item and
 * stamps its start time. The click listener fills the same index-keyed maps with end times and tap
 * flags, so a reaction counts only if it happens between two item changes.
 */
package com.ralrenex.android.presentation.reaction.view

import android.content.res.Resources
import android.view.SoundEffectConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentReactionThreeBinding
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionType.DOUBLE_TAP
import com.ralrenex.android.domain.entity.ReactionType.SINGLE_TAP
import com.ralrenex.android.domain.entity.ReactionType.SKIP
import com.ralrenex.android.domain.entity.isNotEmpty
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.extension.vibrate
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel
import com.ralrenex.android.presentation.reaction.ui.StageThreeCanceledDialog
import com.ralrenex.android.presentation.reaction.view.ReactionStageThreeView.ViewEvent
import com.ralrenex.android.presentation.reaction.view.ReactionStageThreeView.ViewModel

/**
 * The FragmentManager is held only to show the pause-cancel dialog, and Resources only to load the
 * instructions title.
 */
internal class ReactionStageThreeViewImpl(
    private val fm: FragmentManager,
    private val resources: Resources,
    viewBinding: FragmentReactionThreeBinding,
) : BaseMviView<ViewModel, ViewEvent>(), ReactionStageThreeView {

    private val appbar = viewBinding.include.appbar
    private val toolbar = viewBinding.include.toolbar
    private val toolbarTitle = viewBinding.include.toolbarTitle
    private val counterTextView = viewBinding.include.timer
    private val completedTextView = viewBinding.completedTextView
    private val startButton = viewBinding.startButton
    private val targetImageView = viewBinding.targetImageView

    /**
     * Starts as an empty ReactionItemViewModel, so the first item change has nothing to score.
     */
    private var currentItem: ReactionItemViewModel
    /**
     * These maps are keyed by item index and are only written in this class, never cleared, so
     * their entries last as long as the view.
     */
    private val startTimings: MutableMap<Int, Long>
    private val endTimings: MutableMap<Int, Long>
    private val clickedStates: MutableMap<Int, Boolean>
    private val doubleClickedStates: MutableMap<Int, Boolean>

    init {
        appbar.outlineProvider = null
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbarTitle.setPadding(0, 0, 48.toPx(), 0)

        // The view only reports the tap; whether a test starts is decided by whoever consumes the
        // event.
        startButton.setOnClickListener { dispatch(ViewEvent.StartClicked) }
        targetImageView.setOnClickListener { onCurrentItemClicked() }

        counterTextView.visibility = View.VISIBLE
        currentItem = ReactionItemViewModel()
        startTimings = mutableMapOf()
        endTimings = mutableMapOf()
        clickedStates = mutableMapOf()
        doubleClickedStates = mutableMapOf()
    }

    /**
     * With MVIKotlin's diff, each block runs on the first render and afterwards only when its
     * selected property changes, so an item is scored once per item change and not on every model.
     */
    override val renderer: ViewRenderer<ViewModel> = diff<ViewModel> {

        diff(get = ViewModel::currentItem) {
            onNewItemAppeared(it)
        }
        diff(get = ViewModel::indexCounter) {
            counterTextView.text = it.toString()
        }

        diff(get = ViewModel::isStartAvailable) {
            startButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isTestCompleted) {
            completedTextView.visibility = if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isCurrentItemVisible) {
            targetImageView.visibility = if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isCanceledByPause) {
            // A false value does nothing here, so an open dialog is not dismissed by this block.
            if (it) {
                // Reuses an existing dialog with this tag so it is found again after recreation;
                // show is only called if the tagged fragment is a DialogFragment not yet added.
                val fragment = fm.findFragmentByTag("CanceledByPauseDialog3")
                    ?: StageThreeCanceledDialog()
                if (!fragment.isAdded) (fragment as? DialogFragment)?.show(fm, "CanceledByPauseDialog3")
            }
        }

        // While a test runs, the counter is shown and the title is hidden over the primary colour;
        // otherwise the toolbar shows the instructions title on the lighter colour.
        diff(get = ViewModel::isTestActive) {
            counterTextView.isInvisible = !it
            if (it) {
                toolbar.setBackgroundColor(ContextCompat.getColor(appbar.context, R.color.colorPrimary))
                toolbarTitle.isInvisible = true
            } else {
                toolbar.setBackgroundColor(ContextCompat.getColor(appbar.context, R.color.colorSecondaryLight))
                toolbarTitle.isVisible = true
                toolbarTitle.text = resources.getString(R.string.instructions)
            }
        }

    }

    /**
     * Scores the outgoing item and then installs newItem; the order matters because the outgoing
     * index is read from currentItem.
     */
    private fun onNewItemAppeared(newItem: ReactionItemViewModel) {

        // Report the user's reaction to the previous item before it is replaced
        if (currentItem.isNotEmpty() && (
                    (currentItem.reactionType != SKIP && endTimings[currentItem.index] == null) ||
                            (currentItem.reactionType == SKIP && endTimings[currentItem.index] != null) ||
                            (currentItem.reactionType == SINGLE_TAP && doubleClickedStates[currentItem.index] == true) ||
                            (currentItem.reactionType == DOUBLE_TAP && doubleClickedStates[currentItem.index] == null) ||
                            (currentItem.reactionType == SKIP && endTimings[currentItem.index] == null) ||
                            (currentItem.reactionType == SINGLE_TAP && (clickedStates[currentItem.index] == true && doubleClickedStates[currentItem.index] == null)) ||
                            (currentItem.reactionType == DOUBLE_TAP && doubleClickedStates[currentItem.index] == true)
                    )
        ) {
            // Trace for an expected SINGLE_TAP tapped once at 1350 after a start at 1000: the end
            // time is set and the double flag is null, so the else branches give SINGLE_TAP and
            // 350 ms. A SKIP item that was tapped gives the tapped type and -1, and an unanswered
            // non-SKIP item gives SKIP and -1.
            val reactionItemResult = ReactionItemResult(
                itemIndex = currentItem.index,
                expectedReaction = currentItem.reactionType,
                actualReaction = when {
                    currentItem.reactionType != SKIP && endTimings[currentItem.index] == null -> SKIP
                    currentItem.reactionType == SKIP && endTimings[currentItem.index] != null -> if (doubleClickedStates[currentItem.index] == true) DOUBLE_TAP else SINGLE_TAP
                    currentItem.reactionType == SINGLE_TAP && doubleClickedStates[currentItem.index] == true -> DOUBLE_TAP
                    currentItem.reactionType == DOUBLE_TAP && doubleClickedStates[currentItem.index] == null -> SINGLE_TAP
                    else -> if (doubleClickedStates[currentItem.index] == true) DOUBLE_TAP else if (endTimings[currentItem.index] == null) SKIP else SINGLE_TAP
                },
                reactionTime =  when {
                    currentItem.reactionType != SKIP && endTimings[currentItem.index] == null -> -1L
                    currentItem.reactionType == SKIP && endTimings[currentItem.index] != null -> -1L
                    // A matched DOUBLE_TAP is timed to its last tap, because each tap overwrites
                    // the end time.
                    currentItem.reactionType == SINGLE_TAP && doubleClickedStates[currentItem.index] == true -> (endTimings[currentItem.index] ?: -1L) - (startTimings[currentItem.index] ?: -1L)
                    currentItem.reactionType == DOUBLE_TAP && doubleClickedStates[currentItem.index] == null -> (endTimings[currentItem.index] ?: -1L) - (startTimings[currentItem.index] ?: -1L)
                    else -> (endTimings[currentItem.index]?.let { it - (startTimings[currentItem.index] ?: -1L) } ?: -1L)
                }
            )
            dispatch(ViewEvent.ReactionDataReady(item = reactionItemResult))
        }

        // An empty new item leaves the previous image in place; whether it is visible comes from
        // isCurrentItemVisible.
        currentItem = newItem

        if (currentItem.isNotEmpty()) {
            // A bitmap takes precedence over colour. Any colour other than RED or GREEN, including
            // null, falls back to the blue circle.
            currentItem.bitmap?.let {
                targetImageView.setImageBitmap(it)
            } ?: run {
                when (currentItem.color) {
                    ReactionShapeColor.RED -> targetImageView.setImageResource(R.drawable.circle_red)
                    ReactionShapeColor.GREEN -> targetImageView.setImageResource(R.drawable.circle_green)
                    else -> targetImageView.setImageResource(R.drawable.circle_blue)
                }
            }
            // The start time uses the same wall clock as the end time, so their difference is in
            // milliseconds.
            startTimings[newItem.index] = System.currentTimeMillis()
        }
    }

    /**
     * Sound and vibration play on every tap, even when no item is current; only the recording
     * depends on an item being present.
     */
    private fun onCurrentItemClicked() {
        with(targetImageView){
            playSoundEffect(SoundEffectConstants.CLICK)
            context.vibrate()
        }

        if (currentItem.isNotEmpty()) {
            endTimings[currentItem.index] = System.currentTimeMillis()

            // A second tap on the same item marks it as double tapped
            if (clickedStates[currentItem.index] == true) doubleClickedStates[currentItem.index] = true
            // The double-tap check runs before this line, so the first tap only sets the clicked
            // flag. The second tap sets the double flag, and later taps change nothing but the end
            // time.
            if (clickedStates[currentItem.index] == null) clickedStates[currentItem.index] = true
        }
    }

}
