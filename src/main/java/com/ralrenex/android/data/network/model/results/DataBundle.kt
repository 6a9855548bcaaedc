/*
 * Serializable result holding a timings list plus missed, early and invalid counts, all required.
 */
package com.ralrenex.android.data.network.model.results

import kotlinx.serialization.Serializable

@Serializable
data class DataBundle(
    val timings: List<Int>,
    val missed: Int,
    val early: Int,
    val invalid: Int,
)
