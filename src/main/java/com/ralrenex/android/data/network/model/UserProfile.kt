/*
 * Serializable user record; every field is a required, non-null string.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val id: String,
    val familyName: String,
    val givenName: String,
    val birthday: String,
    val selfie: String
)
