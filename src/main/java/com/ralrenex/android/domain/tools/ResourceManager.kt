/*
 * Contract that turns an Android string resource ID into its text.
 */
package com.ralrenex.android.domain.tools

import androidx.annotation.StringRes

interface ResourceManager {
    fun getString(@StringRes stringResId: Int): String
}
