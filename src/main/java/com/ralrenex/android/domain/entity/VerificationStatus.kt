/*
 * Outcome of a selfie check: Success carries an id, Failed is a single shared object.
 */
package com.ralrenex.android.domain.entity

sealed class VerificationStatus {
    data class Success(val id: String) : VerificationStatus()
    object Failed : VerificationStatus()
}
