/*
 * Generic envelope holding an optional payload and a message, null and empty by default.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val data: T? = null,
    val message: String = ""
)
