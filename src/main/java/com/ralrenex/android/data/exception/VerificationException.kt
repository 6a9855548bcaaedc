/*
 * Singleton error for failed photo verification, shown as error_photo_verification.
 */
package com.ralrenex.android.data.exception

object VerificationException : Exception()
