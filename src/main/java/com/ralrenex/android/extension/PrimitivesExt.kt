/*
 * Converts between pixels and dp using the system display density, replaces null numbers with
 * defaults, rounds to tens, and parses or formats dates with GlobalConfig patterns.
 */
package com.ralrenex.android.extension

import android.content.res.Resources
import com.ralrenex.android.domain.config.GlobalConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * The result truncates toward zero, so at density 2.0, 25 px becomes 12 dp.
 */
inline fun Int.toDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

inline fun Int.toPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

inline fun Float.toDp(): Float =
    this / Resources.getSystem().displayMetrics.density

inline fun Float.toPx(): Float =
    (this * Resources.getSystem().displayMetrics.density)

inline fun Int?.orZero(): Int = this ?: 0
inline fun Long?.orZero(): Long = this ?: 0L
inline fun Float?.orZero(): Float = this ?: 0f
inline fun Double?.orZero(): Double = this ?: 0.0

inline fun Float?.orOne(): Float = this ?: 1f

// Rounds to the nearest multiple of 10
inline fun Long.roundTo10(): Int = (this / 10 * 10).let {
    // it is the value truncated to a multiple of 10, and ties go up, so 14 gives 10 and 15 gives
    // 20.
    if(abs(this - it) < abs(this - (it + 10))) it
    else it + 10
}.toInt()

fun String.isDateValid(): Boolean =
    try {
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over. Only ParseException is caught.
        SimpleDateFormat(GlobalConfig.DATE_FORMAT, Locale.getDefault()).apply { isLenient = false }.parse(this)
        true
    } catch (e: ParseException) {
        false
    }
/**
 * Unlike isDateValid, a string that cannot be parsed throws to the caller.
 */
fun String.toDate(): Date = SimpleDateFormat(GlobalConfig.DATE_FORMAT, Locale.getDefault()).apply { isLenient = false }.parse(this)
    ?: throw IllegalStateException("Failed to parse date")
/**
 * Uses the default locale and the formatter's default time zone.
 */
fun Date.toISOString(): String =
    SimpleDateFormat(GlobalConfig.DATE_FORMAT_ISO, Locale.getDefault()).format(this)
