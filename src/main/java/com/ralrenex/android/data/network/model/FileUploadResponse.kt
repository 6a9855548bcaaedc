package com.ralrenex.android.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ на загрузку файла
 */
@Serializable
data class FileUploadResponse(
    val id: String,
    @SerialName("server_path") val serverPath: String,
    val message: String
)
