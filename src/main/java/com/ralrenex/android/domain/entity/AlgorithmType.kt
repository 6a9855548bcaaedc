/*
 * Resolves lowercase algorithm tags to enum constants.
 */
package com.ralrenex.android.domain.entity

enum class AlgorithmType(val type: String) {

    LANDOLT("landolt"),

    PZMR("pzmr"),

    SZMR("szmr"),

    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Landolt" resolves to UNKNOWN.
         */
        fun getByType(type: String): AlgorithmType {
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
