/*
 * Serializable response body that holds a single message field.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TestFinishResponse(val message: String)
