/*
 * Landolt test limits; with isDayEven always true, TOTAL_ITEM_COUNT reads 4000 and
 * STRAIN_COMMAND_PERIOD_SEC reads 50.
 */
package com.ralrenex.android.domain.config

object LandoltConfig {

    const val RULES_ITEM_COUNT = 8
    const val TOTAL_STRAIN_PERIODS = 5
    const val CORRECT_MIN = 5
    const val CORRECT_MAX = 20

    val TOTAL_ITEM_COUNT: Int
        get() = if (GlobalConfig.isDayEven) 4000 else 10000

    val STRAIN_COMMAND_PERIOD_SEC: Int
        get() = if (GlobalConfig.isDayEven) 50 else 120
}
