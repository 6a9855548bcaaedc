/*
 * Serializable response body that holds an id string alongside a message string.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TestStartResponse(val id: String, val message: String)
