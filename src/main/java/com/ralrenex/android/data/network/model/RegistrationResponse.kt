package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

/**
 * Holds no fields: the body is never read, and unknown keys are ignored when decoding.
 */
@Serializable
class RegistrationResponse
