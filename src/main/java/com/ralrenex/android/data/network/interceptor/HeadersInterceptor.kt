package com.ralrenex.android.data.network.interceptor

import com.ralrenex.android.domain.tools.Settings
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored bearer token to every request; while none is stored ("" before sign-in), the
 * request goes out unchanged.
 */
class HeadersInterceptor @Inject constructor(
    private val settings: Settings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on each request, so a newly stored token takes effect on the next call.
        val token = settings.bearerToken
        // header() replaces any existing Authorization header instead of adding a second one.
        val request = if (token.isNotEmpty()) {
            chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
