package com.ralrenex.android.data.network

import com.ralrenex.android.data.network.model.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service for Google's OAuth token endpoint; the call is suspend, so it must run inside
 * a coroutine.
 */
interface GoogleApi {

    /**
     * Exchanges the server auth code from sign-in for a Google access token.
     */
    @FormUrlEncoded
    @POST("oauth2/v4/token")
    suspend fun getToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String
    ): TokenResponse
}
