// Stand-in for LightCompressor (not served by any registry here): the requested video settings;
// the stand-in keeps them but does not re-encode.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

data class Configuration(
    val quality: VideoQuality,
    val isMinBitrateCheckEnabled: Boolean,
    val videoBitrateInMbps: Int?,
    val disableAudio: Boolean,
    val keepOriginalResolution: Boolean,
    val videoHeight: Double?,
    val videoWidth: Double?
)
