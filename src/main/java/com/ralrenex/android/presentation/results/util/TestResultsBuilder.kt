/*
 * Turns recorded test items into result summaries. The attention method splits Landolt circle
 * items into segments that end at strain items. The three reaction methods differ in how they
 * count missed, correct and incorrect answers and how they convert timings. All reaction methods
 * skip items whose itemIndex is THRESHOLD_INDEX or lower and keep only positive reaction times.
 */
package com.ralrenex.android.presentation.results.util

import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.domain.entity.ReactionType
import com.ralrenex.android.domain.results.AttentionResults
import com.ralrenex.android.domain.results.ReactionResults
import com.ralrenex.android.extension.roundTo10
import javax.inject.Inject

class TestResultsBuilder @Inject constructor() {
    /**
     * Only visited items count, and the three returned lists hold one entry per strain item, in
     * order. For example, correct+checked, correct+unchecked, incorrect+checked and then a strain
     * item give index 3, errors 2 and success 2. Items after the last strain item are never
     * reported.
     */
    fun getAttentionResultsBundle(items: List<LandoltCircle>): AttentionResults {
        val indexes = mutableListOf<Int>()
        val errorCounts = mutableListOf<Int>()
        val successCounts = mutableListOf<Int>()
        val ratios = mutableListOf<Float>()
        val ratiosWithIndex = mutableListOf<Float>()

        // Counters are collected per segment; each strain item closes a segment and resets them
        var keyRate = 0
        var errors = 0
        var success = 0
        for (item in items.filter { it.isVisited }) {
            if (item.isStrain) {
                indexes.add(keyRate)
                errorCounts.add(errors)
                successCounts.add(success)
                (1f * (success - errors) / success).let {
                    ratios.add(it)
                    ratiosWithIndex.add(it * keyRate)
                }
                errors = 0
                success = 0
                keyRate = 0
                continue
            } else {
                keyRate++
                if (item.isCorrect && !item.isChecked || !item.isCorrect && item.isChecked) {
                    errors++
                }
                if (item.isCorrect) {
                    success++
                }
            }
        }
        return AttentionResults(indexes, errorCounts, successCounts)
    }

    /**
     * Reports only timings and missed answers. Any SKIP answer counts as missed, and correct and
     * incorrect are always 0.
     */
    fun getReactionResultsBundle1(items: List<ReactionItemResult>): ReactionResults {
        val result = items
            .filter { it.itemIndex > THRESHOLD_INDEX }
        return ReactionResults(
            timings = result.map { it.reactionTime }.filter { it > 0L }.map { it.toInt() },
            missed = result.count { it.actualReaction == ReactionType.SKIP },
            incorrect = 0,
            correct = 0,
        )
    }

    /**
     * An item expected as SKIP and answered SKIP counts as both missed and correct.
     */
    fun getReactionResultsBundle2(items: List<ReactionItemResult>): ReactionResults {
        val result = items
            .filter { it.itemIndex > THRESHOLD_INDEX }
        return ReactionResults(
            timings = result.map { it.reactionTime }.filter { it > 0L }.map { it.toInt() },
            missed = result.count { it.actualReaction == ReactionType.SKIP },
            correct = result.count { it.actualReaction == it.expectedReaction },
            incorrect = result.count { it.actualReaction != it.expectedReaction },
        )
    }

    /**
     * Counts an item as missed only when a reaction was expected. Timings go through roundTo10
     * instead of toInt.
     */
    fun getReactionResultsBundle3(items: List<ReactionItemResult>): ReactionResults {
        val result = items
            .filter { it.itemIndex > THRESHOLD_INDEX }
        return ReactionResults(
            timings = result.map { it.reactionTime }.filter { it > 0L }.map { it.roundTo10() },
            missed = result.count {
                it.expectedReaction != ReactionType.SKIP
                        && it.actualReaction == ReactionType.SKIP
            },
            correct = result.count { it.actualReaction == it.expectedReaction },
            incorrect = result.count { it.actualReaction != it.expectedReaction },
        )
    }

    companion object {
        /**
         * With item indexes 0 to 5, only items 4 and 5 are counted.
         */
        private const val THRESHOLD_INDEX = 3
    }
}
