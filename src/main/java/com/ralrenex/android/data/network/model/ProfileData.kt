package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

/**
 * Both parts default to null, so a body missing either still decodes; callers check each for null.
 */
@Serializable
data class ProfileData(
    val profile: UserProfile? = null,
    val company: UserCompany? = null
)
