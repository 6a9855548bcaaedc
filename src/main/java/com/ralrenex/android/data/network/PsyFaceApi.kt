/*
 * Declares the Retrofit endpoints for Google sign-in, profile, company search and the test flow:
 * start with a selfie, upload a video file, then finish by id. Each call is a suspend function, so
 * callers run it in a coroutine and get the parsed body or an exception. Only auth, getMe and
 * searchForCompanies come wrapped in ApiResponse; the others return their own response types.
 */
package com.ralrenex.android.data.network

import com.ralrenex.android.data.network.model.ApiResponse
import com.ralrenex.android.data.network.model.AuthData
import com.ralrenex.android.data.network.model.CompanySearchResponse
import com.ralrenex.android.data.network.model.FileUploadResponse
import com.ralrenex.android.data.network.model.ProfileData
import com.ralrenex.android.data.network.model.RegistrationResponse
import com.ralrenex.android.data.network.model.TestFinishResponse
import com.ralrenex.android.data.network.model.TestStartResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PsyFaceApi {

    /**
     * Form-encoded; when pushToken is null, Retrofit leaves the token_device field out.
     */
    @FormUrlEncoded
    @POST("/api/v1/oauth/google")
    suspend fun auth(
        @Field("access_token") accessToken: String,
        @Field("token_device") pushToken: String? = null
    ): ApiResponse<AuthData>

    @GET("/api/v1/user/me")
    suspend fun getMe(): ApiResponse<ProfileData>

    @GET("/api/v1/companies/search")
    suspend fun searchForCompanies(
        @Query("q") q: String
    ): ApiResponse<CompanySearchResponse>

    @Multipart
    @POST("/api/v1/tests")
    suspend fun startTest(
        @Part selfie: MultipartBody.Part
    ): TestStartResponse

    @Multipart
    @POST("/api/v1/user/profile")
    suspend fun saveMe(
        @Part("givenName") firstName: RequestBody,
        @Part("familyName") lastName: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part("company") companyId: RequestBody,
        @Part selfie: MultipartBody.Part,
    ): RegistrationResponse

    /**
     * The test, confidence and testType values each go as their own named part next to the file.
     */
    @Multipart
    @POST("/api/v1/file/test/upload/video")
    suspend fun uploadFile(
        @Part("test") test: String,
        @Part("confidence") confidence: Int,
        @Part("testType") testType: String,
        @Part file: MultipartBody.Part,
    ): FileUploadResponse

    /**
     * The body is sent as given, so the caller sets its content type and bytes.
     */
    @PUT("/api/v1/tests/{id}")
    suspend fun finishTest(
        @Path("id") id: String,
        @Body body: RequestBody
    ): TestFinishResponse
}
