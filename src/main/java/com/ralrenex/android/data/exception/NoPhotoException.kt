/*
 * Singleton error for a missing photo, shown as error_empty_photo.
 */
package com.ralrenex.android.data.exception

object NoPhotoException : Exception()
