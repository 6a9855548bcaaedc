package com.ralrenex.android.data.network.model.results

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx.serialization into one element of the finished test's results array.
 */
@Serializable
data class LandoltResult(
    val algorithm: String,
    val duration: Int,
    val data: List<LandoltBundle>,
)
