package com.ralrenex.android.data.network.model.results

import kotlinx.serialization.Serializable

/**
 * Counters of one Landolt strain period; every field is required.
 */
@Serializable
data class LandoltBundle(
    val m: Int,
    val n: Int,
    val q: Int,
)
