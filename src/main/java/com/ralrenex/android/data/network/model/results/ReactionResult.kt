package com.ralrenex.android.data.network.model.results

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx.serialization into one element of the finished test's results array;
 * params is sent as given, even when empty.
 */
@Serializable
data class ReactionResult(
    val algorithm: String,
    val params: String,
    val data: DataBundle,
)
