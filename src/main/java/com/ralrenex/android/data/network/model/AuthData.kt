/*
 * Serializable authentication model holding a token, its user id, an issuer string and two Long
 * timestamps.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthData(
    val exp: Long,
    val iat: Long,
    val iss: String,
    val token: String,
    val userId: String
)
