/*
 * Carries five float result values from a Landolt computation.
 */
package com.ralrenex.android.domain.entity

data class LandoltTempResults(val Pt: Float, val Kp: Float, val At: Float, val Ta: Float, val nad: Float)
