/*
 * App-wide constants; isDayEven always returns true, so day-dependent settings take their even
 * branch.
 */
package com.ralrenex.android.domain.config

object GlobalConfig {

    val isDayEven: Boolean
        get() = true

    const val PHOTO_FOLDER = "PsyFace"
    const val DATE_FORMAT = "dd.MM.yyyy"
    const val DATE_FORMAT_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
}
