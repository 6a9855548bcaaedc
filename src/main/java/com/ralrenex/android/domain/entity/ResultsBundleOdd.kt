/*
 * A result bundle that holds only an id and Landolt results, with no reaction data.
 */
package com.ralrenex.android.domain.entity

import com.ralrenex.android.data.network.model.results.LandoltBundle

data class ResultsBundleOdd(
    override val id: String,
    val landolt: List<LandoltBundle>
) : ResultsBundle
