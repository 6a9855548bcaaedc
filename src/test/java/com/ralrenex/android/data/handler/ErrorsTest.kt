/*
 * Robolectric tests of the app's error path. One test drives a sign-in whose token request cannot
 * connect, then checks that a toast shows the unknown-error text and that a share chooser offers
 * the written log through a content URI. The other test calls DefaultErrorHandler directly,
 * checking the message each exception maps to and that nothing is shown after detachView.
 * FileProvider roots are cleared before each test and the Google URL property after each.
 */
package com.ralrenex.android.data.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import com.ralrenex.android.forgetFileProviderRoots
import com.ralrenex.android.R
import com.ralrenex.android.data.exception.NoPhotoException
import com.ralrenex.android.data.exception.TestFinishException
import com.ralrenex.android.data.exception.TestStartCoreException
import com.ralrenex.android.data.exception.VerificationException
import com.ralrenex.android.data.tools.AppResourceManager
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.main.ui.MainActivity
import java.io.File
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ErrorsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierTestsFileRoots() = forgetFileProviderRoots()

    @After
    fun clearUrl() {
        // The sign-in test sets this property, and clearing it keeps later tests from using the
        // unreachable address.
        System.clearProperty("ralrenex.google.url")
    }

    /** The next chooser the app starts, waiting (bounded) while the error travels back from the network thread. */
    private fun awaitChooser(): Intent? {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds in all, idling the main
        // looper each round so posted results run.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Pulls started activities in order until a chooser appears; those before it are
            // consumed and lost.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun failedSignInIsShownOnTheScreenAndItsLogShared() {
        // Nothing listens here: the token request fails as with no network.
        System.setProperty("ralrenex.google.url", "http://127.0.0.1:1/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.buttonSignIn).performClick()
        // The click starts sign-in for a result, and the test answers that request itself with a
        // server auth code.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            signIn.intent, Activity.RESULT_OK, Intent().putExtra("serverAuthCode", "auth-code")
        )

        val chooser = awaitChooser()
        assertNotNull(chooser)
        assertEquals(app.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        // The chooser wraps the share intent, whose stream extra holds the log's content URI.
        val log = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Drops the last path segment and checks only the authority and the logs path.
        assertEquals("content://com.ralrenex.android.provider/logs", log.toString().substringBeforeLast('/'))
        // The provider resolves the URI to the log written in the cache.
        val (name, size) = app.contentResolver.query(log, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to
                it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }
        // The display name reported by the provider locates the file under cacheDir/logs, and the
        // file's length must equal the reported size.
        val file = File(app.cacheDir, "logs/$name")
        assertEquals(file.length(), size)
        val text = file.readText()
        assertTrue(text, text.contains("Stacktrace:") && text.contains("ConnectException"))
    }

    @Test
    fun knownErrorsHaveTheirOwnMessagesAndNothingShowsWhileNoScreenIsAttached() {
        val handler = DefaultErrorHandler(AppResourceManager(app.resources), app)
        val shown = mutableListOf<String>()
        handler.attachView(object : CanShowError {
            override fun showMessage(text: String) {
                shown += text
            }
        })
        // The expected list below pairs each of these exceptions, in order, with its message; the
        // plain IOException expects the unknown-error text.
        listOf(
            NoPhotoException, TestStartCoreException(IOException()), TestFinishException,
            VerificationException, IOException("unknown")
        ).forEach(handler::consume)
        handler.detachView()
        // After detachView this consume must show nothing, which is why the expected list has five
        // entries, not six.
        handler.consume(VerificationException)

        assertEquals(
            listOf(
                R.string.error_empty_photo, R.string.error_start_test, R.string.error_finish_test,
                R.string.error_photo_verification, R.string.unknown_error
            ).map(app::getString),
            shown
        )
    }
}
