/*
 * Enumerates eight Landolt shapes, each pairing a numeric id with a drawable and a title string
 * resource.
 */
package com.ralrenex.android.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralrenex.android.R

/**
 * The id values run from 0 to 7 in declaration order, and getById looks shapes up by them.
 */
enum class LandoltShape(val id: Int, @DrawableRes val icon: Int, @StringRes val title: Int) {
    LANDOLT_13(0, R.drawable.landolt_13, R.string.hours_13),
    LANDOLT_15(1, R.drawable.landolt_15, R.string.hours_15),
    LANDOLT_17(2, R.drawable.landolt_17, R.string.hours_17),
    LANDOLT_18(3, R.drawable.landolt_18, R.string.hours_18),
    LANDOLT_19(4, R.drawable.landolt_19, R.string.hours_19),
    LANDOLT_21(5, R.drawable.landolt_21, R.string.hours_21),
    LANDOLT_23(6, R.drawable.landolt_23, R.string.hours_23),
    LANDOLT_24(7, R.drawable.landolt_24, R.string.hours_24);

    companion object {
        fun getById(id: Int): LandoltShape {
            // Unknown ids fall back to LANDOLT_13, so an input such as 8 or -1 never throws.
            return values().firstOrNull { it.id == id } ?: LANDOLT_13
        }
    }

}
