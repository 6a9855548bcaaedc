/*
 * Holds a list of integer timings along with counts of missed, correct and incorrect.
 */
package com.ralrenex.android.domain.results

data class ReactionResults(
    val timings: List<Int>,
    val missed: Int,
    val correct: Int,
    val incorrect: Int
)
