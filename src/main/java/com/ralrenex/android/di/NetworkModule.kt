/*
 * Assembles the HTTP stack: a shared Json parser and OkHttpClient feed the Retrofit service for
 * PsyFaceApi, while GoogleApi gets its own Retrofit built from the Json parser alone. Both base
 * URLs can be replaced through JVM system properties, falling back to the constants here.
 */
package com.ralrenex.android.di

import com.ralrenex.android.BuildConfig
import com.ralrenex.android.data.network.GoogleApi
import com.ralrenex.android.data.network.PsyFaceApi
import com.ralrenex.android.data.network.interceptor.HeadersInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkModule {

    private const val CONTENT_TYPE = "application/json"

    private const val GOOGLE_URL = "https://www.googleapis.com/"
    const val BASE_URL_PROD = "https://api.example/"

    private const val TIMEOUT_SEC = 60L
    private const val PING_SEC = 3L

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Unknown JSON fields are skipped, null or unknown enum values fall back to the property's
        // default, and lenient parsing accepts non-strict JSON such as unquoted strings.
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // BODY logs full request and response payloads, so only debug builds log them.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        headersInterceptor: HeadersInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so the logger sees each request after
        // HeadersInterceptor has changed it.
        return OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(headersInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .pingInterval(PING_SEC, TimeUnit.SECONDS)
            // No idle connections are kept for reuse
            .connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
            .build()
    }

    @Provides
    @Singleton
    fun providePsyFaceApi(json: Json, okHttpClient: OkHttpClient): PsyFaceApi {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("ralrenex.api.url", BASE_URL_PROD))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(CONTENT_TYPE.toMediaType()))
            .build()
            .create(PsyFaceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideGoogleApi(json: Json): GoogleApi {
        // No client is passed, so Retrofit creates its own OkHttpClient, without the header and
        // logging interceptors or the timeouts set above.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("ralrenex.google.url", GOOGLE_URL))
            .addConverterFactory(json.asConverterFactory(CONTENT_TYPE.toMediaType()))
            .build()
            .create(GoogleApi::class.java)
    }
}
