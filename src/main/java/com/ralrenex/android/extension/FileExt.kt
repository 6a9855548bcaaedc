/*
 * Size helpers for files in bytes and larger units, plus a delete that runs only when the file
 * exists.
 */
package com.ralrenex.android.extension

import java.io.File

/**
 * A missing file counts as 0.0 bytes, so every larger unit is also 0.0.
 */
inline val File.size: Double get() = if (!exists()) 0.0 else this.length().toDouble()
/**
 * Each unit divides the one before by 1024, so 2048 bytes gives 2.0 KB.
 */
inline val File.sizeInKb: Double inline get() = size / 1024
inline val File.sizeInMb: Double inline get() = sizeInKb / 1024
inline val File.sizeInGb: Double inline get() = sizeInMb / 1024
inline val File.sizeInTb: Double inline get() = sizeInGb / 1024

inline fun File.deleteIfExists() {
    if(exists()) delete()
}
