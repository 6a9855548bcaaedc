/*
 * Holds the access token read from the JSON "access_token" field.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token") val accessToken: String
)
