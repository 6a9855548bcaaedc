package com.ralrenex.android

import android.os.Looper
import androidx.core.content.FileProvider
import com.ralrenex.android.presentation.main.ui.MainActivity
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.PsyFaceServer

/**
 * The server stand-in (stubs/server/PsyFaceServer.java) on a free local port, with the app's base
 * URLs pointed at it. Robolectric creates the application, and with it the app's network clients,
 * before each test method and its rules, so start it in a @BeforeClass and stop it in an @AfterClass.
 */
object ServerStandIn {

    /**
     * All four keys get the same base URL, so every one of them points at this single server.
     */
    private val urlKeys = listOf("ralrenex.api.url", "ralrenex.google.url", "ralrenex.media.url", "ralrenex.reports.url")

    fun start(): PsyFaceServer {
        // Port 0 lets the system pick a free port; url() reads the port actually bound.
        val server = PsyFaceServer.start(0)
        urlKeys.forEach { System.setProperty(it, server.url()) }
        return server
    }

    fun stop(server: PsyFaceServer) {
        server.stop()
        // The properties are cleared so that a later class does not reach a stopped server's port.
        urlKeys.forEach { System.clearProperty(it) }
    }

    /** Signs in the Google account and registers it with a company, through the server's own API. */
    fun register(server: PsyFaceServer, account: String) {
        val app = RuntimeEnvironment.getApplication()
        // The account name goes in as the code, and the returned access token is then exchanged
        // for the API bearer token.
        val accessToken = server.call("oauth2/v4/token", null, FormBody.Builder()
            .add("grant_type", app.getString(R.string.grant_type))
            .add("client_id", app.getString(R.string.default_web_client_id))
            .add("client_secret", app.getString(R.string.client_secret))
            .add("code", account)
            .build()).field("access_token")
        val bearer = server.call("api/v1/oauth/google", null, FormBody.Builder().add("access_token", accessToken).build())
            .field("token")
        // With an empty query, field takes the first "id" in the response, so the profile uses the
        // first company listed.
        val companyId = server.call("api/v1/companies/search?q=", bearer, null).field("id")
        server.call("api/v1/user/profile", bearer, MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("givenName", "Ann")
            .addFormDataPart("familyName", "Lee")
            .addFormDataPart("birthday", "2000-01-02")
            .addFormDataPart("company", companyId)
            .addFormDataPart("selfie", "selfie.jpg", byteArrayOf(1, 2, 3).toRequestBody())
            .build())
    }

    private fun PsyFaceServer.url() = "http://127.0.0.1:${port()}/"

    private fun PsyFaceServer.call(path: String, bearer: String?, body: RequestBody?): String {
        val request = Request.Builder().url(url() + path)
        bearer?.let { request.header("Authorization", "Bearer $it") }
        body?.let { request.post(it) }
        // Each call uses a new client; use closes the response, and a non-2xx status throws with
        // the path and code.
        OkHttpClient().newCall(request.build()).execute().use {
            check(it.isSuccessful) { "$path: ${it.code}" }
            return it.body!!.string()
        }
    }

    /**
     * Matches only a quoted string value with no escaped quotes; a missing field throws a
     * NullPointerException.
     */
    private fun String.field(name: String) = Regex("\"$name\":\"([^\"]*)\"").find(this)!!.groupValues[1]
}

/** Idles the main looper until [done] holds, for at most ten seconds: network calls run on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // A timeout returns silently, so callers must check the condition again themselves.
        if (done() || System.currentTimeMillis() > end) return
        // The short sleep gives network threads time to post their results to the main looper.
        Thread.sleep(20)
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Advances the main looper's clock and runs the tasks that fall due; for example, idleFor(500)
 * runs work posted with up to 500 ms delay.
 */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Null when no fragment sits in R.id.container.
 */
fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

/** FileProvider keeps each authority's roots in a static map that outlives a test's data directory here. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
