// Stand-in for LightCompressor (not served by any registry here): the requested video quality.
package com.abedelazizshe.lightcompressorlibrary

/**
 * Only LOW is defined here. The library's enum also has lower and higher qualities.
 */
enum class VideoQuality {
    LOW
}
