/*
 * Switches a TextView's text color between the app's red warning color and its normal text color.
 */
package com.ralrenex.android.extension

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrenex.android.R

fun TextView.showWarning() = setTextColor(ContextCompat.getColor(context, R.color.colorRed))
fun TextView.showNormal() = setTextColor(ContextCompat.getColor(context, R.color.colorText))
