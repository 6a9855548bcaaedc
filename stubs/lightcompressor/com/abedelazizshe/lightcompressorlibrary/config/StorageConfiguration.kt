// Stand-in for LightCompressor (not served by any registry here): where the output is saved.
package com.abedelazizshe.lightcompressorlibrary.config

data class StorageConfiguration(
    val fileName: String?,
    val saveAt: String?,
    val isExternal: Boolean
)
