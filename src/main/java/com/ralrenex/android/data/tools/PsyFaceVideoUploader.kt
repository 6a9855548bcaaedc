/*
 * Sends a local video to PsyFaceApi as a multipart part named "file" with type video/mp4, then
 * deletes the local file once the call returns. Any exception is logged through Timber and
 * logUnexceptional and returned as OperationResult.Error. The file is kept in that case, so a
 * later call can retry with the same path.
 */
package com.ralrenex.android.data.tools

import com.ralrenex.android.data.network.PsyFaceApi
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.extension.deleteIfExists
import com.ralrenex.android.logUnexceptional
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

@Singleton
class PsyFaceVideoUploader @Inject constructor(
    private val psyFaceApi: PsyFaceApi,
) {

    suspend fun uploadVideo(
        testId: String,
        testType: String,
        filePath: String
    ): OperationResult<Unit> {
        return try {
            val file = File(filePath)
            // asRequestBody reads the file only when the request body is written. A missing file
            // therefore fails inside uploadFile and is handled by the catch.
            val filePart = MultipartBody.Part.createFormData(
                "file", file.name,
                file.asRequestBody("video/mp4".toMediaTypeOrNull())
            )

            val resp = psyFaceApi.uploadFile(testId, 0, testType, filePart)

            Timber.d("File ${resp.id} uploaded with server path ${resp.serverPath}")

            file.deleteIfExists()
            OperationResult.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to upload file: ${e.message}")
            logUnexceptional(e, "Failed to upload file: ${e.message}")
            OperationResult.Error(e)
        }
    }
}
