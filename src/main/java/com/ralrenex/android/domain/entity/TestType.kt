/*
 * Lists test types with lowercase labels and maps a name to one of them.
 */
package com.ralrenex.android.domain.entity

import java.util.Locale

enum class TestType(val label: String) {
    LANDOLT("landolt"),
    PZMR("pzmr"),
    SZMR1("szmr1"),
    SZMR2("szmr2"),
    UNKNOWN("unknown")

    ;

    companion object {
        /**
         * Lowercases the name with the default locale, so "SZMR1" gives SZMR1; any name without a
         * match gives UNKNOWN.
         */
        fun getByName(name: String): TestType {
            return values().find {
                it.label == name.lowercase(Locale.getDefault())
            } ?: UNKNOWN
        }
    }
}
