/*
 * Contract with two calls, one enabling and one disabling DnD.
 */
package com.ralrenex.android.domain.tools

interface DoNotDisturbManager {
    fun enableDnD()
    fun disableDnD()
}
