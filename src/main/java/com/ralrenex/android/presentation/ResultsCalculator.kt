/*
 * Computes summary statistics over reaction timings and Landolt test values, keeping no state so
 * calls can come in any order. Skewness and kurtosis derive their own mean and standard deviation,
 * while the variation coefficient expects a deviation already computed from the same data. Inputs
 * are not checked for emptiness; depending on the method an empty list gives NaN, zero or an
 * exception.
 */
package com.ralrenex.android.presentation

import com.ralrenex.android.domain.entity.LandoltTempResults
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.extension.orZero
import kotlin.math.pow
import kotlin.math.round

object ResultsCalculator {

    /**
     * Floating-point division, so an empty list gives NaN.
     */
    fun mean(data: List<Long>): Double {
        var sum = 0L
        for (a in data)
            sum += a
        return sum.toDouble() / data.size
    }

    fun mode(data: List<Long>): Long {
        // Insertion order lets the earliest value win ties; an empty list returns 0.
        val map = LinkedHashMap<Long, Int>()
        for (t in data) {
            val count = map[t] ?: 0
            map[t] = count + 1
        }

        var max = -1
        var mostFrequentNumber = 0L

        // On ties the value seen first in the data wins
        for ((key, value) in map) {
            if (value > max) {
                max = value
                mostFrequentNumber = key
            }
        }

        return mostFrequentNumber
    }

    fun modeAmplitude(data: List<Long>): Double {

        val mode = ResultsCalculator.mode(data)
        // Percentage of entries equal to the mode: [5, 5, 7, 9] gives 100.0 / 4 * 2 = 50.0.
        return 100.0 / data.size * data.count { it == mode }

    }

    fun median(data: List<Long>): Long {
        return data.sorted().let {
            // Even sizes average the two middle values with integer division, so [1, 2] gives 1;
            // an empty list fails on index 0.
            if (it.size % 2 == 0)
                (it[it.size / 2] + it[it.size / 2 - 1]) / 2
            else
                it[it.size / 2]
        }
    }

    fun getVariance(data: List<Long>): Double {
        var sumOfVariance = 0.0
        val mean = ResultsCalculator.mean(data)
        for (num in data) {
            sumOfVariance += (num - mean).pow(2.0)
        }
        // Sample variance over n - 1; a single value gives 0.0 / 0, which is NaN.
        return sumOfVariance / (data.size - 1)
    }

    fun getStandardDeviation(variance: Double): Double {

        return Math.sqrt(variance)
    }

    fun getVariationCoefficient(deviation: Double, data: List<Long>): Double {
        return (deviation / data.average()) * 100
    }

    fun getVariationRange(data: List<Long>): Long {
        return data.maxOrNull().orZero() - data.minOrNull().orZero()
    }

    fun getMinReactionTiming(data: List<Long>): Long {
        // Zero timings are dropped so they never count as the fastest.
        return data.filter { it != 0L }.minOrNull().orZero()
    }

    fun getMaxReactionTiming(data: List<Long>): Long {
        return data.maxOrNull().orZero()
    }

    fun getSkewness(data: List<Long>): Double {
        var st = getStandardDeviation(getVariance(data))
        val mean = mean(data)
        var innerSum = 0.0
        for (i in data.indices) {
            innerSum += (data[i] - mean).pow(3.0)
        }
        return innerSum / ((data.size - 1) * (st.pow(3.0)))
    }

    fun getKurtosis(data: List<Long>): Double {
        var st = getStandardDeviation(getVariance(data))
        val mean = mean(data)
        var innerSum = 0.0
        for (a in data) {
            innerSum += (a - mean).pow(4.0)
        }
        return innerSum / ((data.size - 1) * st.pow(4.0))
    }

    fun getWhippleCoefficient(data: List<ReactionItemResult>): Double {
        val sum = data.size
        val erroneous = data.count { it.actualReaction != it.expectedReaction }

        // The numerator reduces to the error count: 10 items with 2 mismatches give 2 / 12 ≈
        // 0.167.
        return (sum - (sum - erroneous)) / (sum + erroneous).toDouble()
    }


    fun Double.roundTo(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        // 3.14159.roundTo(2) scales to 314.159, rounds to 314 and returns 3.14.
        return round(this * multiplier) / multiplier
    }

    fun getLandoltResults(
        q: List<Int>,
        m: List<Int>,
        n: List<Int>
    ): LandoltTempResults {
        // Lists are paired by index and must share a length; they must also be non-empty, as
        // first() and the min/max below fail otherwise.
        if (q.size != m.size) throw IllegalArgumentException("Corrupted data")
        if (m.size != n.size) throw IllegalArgumentException("Corrupted data")

        // Each entry is (m - n) / m in float, e.g. m = 10, n = 4 gives 0.6, then weighted by the
        // matching q.
        val relativeAngularDiameters = m.indices.map {
            (m[it] - n[it]).toFloat() / m[it]
        }
        val diameterAndSize = relativeAngularDiameters.indices.map {
            relativeAngularDiameters[it] * q[it]
        }

        if (relativeAngularDiameters.size != diameterAndSize.size) throw IllegalArgumentException(
            "Corrupted data"
        )
        val a = diameterAndSize.sum() / diameterAndSize.size
        val b = ((diameterAndSize.first() - diameterAndSize.last()) / a * 5) * 100

        val p = relativeAngularDiameters.sum() / relativeAngularDiameters.size
        val m = ((relativeAngularDiameters.first() - relativeAngularDiameters.last()) / p) * 100

        val mins = diameterAndSize.minOrNull()!!
        val maxs = diameterAndSize.maxOrNull()!!
        val delta = maxs - mins

        return LandoltTempResults(
            a,
            b,
            p,
            m.toFloat(),
            delta
        )
    }
}
