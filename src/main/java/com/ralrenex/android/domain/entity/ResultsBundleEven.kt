/*
 * Gathers Landolt results with the timings and missed counts of three reaction stages; the second
 * and third stages also count correct and incorrect answers.
 */
package com.ralrenex.android.domain.entity

import com.ralrenex.android.data.network.model.results.LandoltBundle

data class ResultsBundleEven(
    override val id: String,
    val landolt: List<LandoltBundle>,
    val reaction1Timings: List<Int>,
    val reaction1Missed: Int,
    val reaction2Timings: List<Int>,
    val reaction2Missed: Int,
    val reaction2Correct: Int,
    val reaction2Incorrect: Int,
    val reaction3Timings: List<Int>,
    val reaction3Missed: Int,
    val reaction3Correct: Int,
    val reaction3Incorrect: Int
) : ResultsBundle
