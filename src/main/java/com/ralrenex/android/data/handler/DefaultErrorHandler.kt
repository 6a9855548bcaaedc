/*
 * Turns any error into a user message, logs it and offers the user a crash report to send. consume
 * maps known exception types to string resources and shows the text on the attached view. It then
 * logs through Timber and the project log helpers, writes a text dump into the cache and opens a
 * share chooser for it. attachView must run before consume or detachView because the view
 * reference is lateinit; it is held weakly, so a destroyed screen is not kept alive.
 */
package com.ralrenex.android.data.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.ralrenex.android.R
import com.ralrenex.android.data.exception.NoPhotoException
import com.ralrenex.android.data.exception.TestFinishException
import com.ralrenex.android.data.exception.TestStartCoreException
import com.ralrenex.android.data.exception.UnknownErrorException
import com.ralrenex.android.data.exception.VerificationException
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.domain.tools.ResourceManager
import com.ralrenex.android.justLogMessage
import com.ralrenex.android.logUnexceptional
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DefaultErrorHandler @Inject constructor(
    private val resourceManager: ResourceManager,
    @ApplicationContext private val context: Context
) : ErrorHandler {

    private lateinit var view: WeakReference<CanShowError>

    override fun consume(throwable: Throwable) {
        // Set only in the else branch, so unrecognised errors are logged wrapped in
        // UnknownErrorException.
        var isUnknown = false
        val message = when (throwable) {
            is NoPhotoException -> string(R.string.error_empty_photo)
            is TestStartCoreException -> string(R.string.error_start_test)
            is TestFinishException -> string(R.string.error_finish_test)
            is VerificationException -> string(R.string.error_photo_verification)
            else -> {
                isUnknown = true
                string(R.string.unknown_error)
            }
        }
        // Null after detachView or collection; the message is dropped, but logging and sharing
        // still happen.
        view.get()?.showMessage(message)

        Timber.e(throwable, "Error handler caught exception: ${throwable.message}")

        if (isUnknown) {
            logUnexceptional(
                UnknownErrorException(throwable),
                "Unknown error: ${throwable.message}"
            )
        } else {
            logUnexceptional(
                throwable,
                "Error handler caught exception: ${throwable.message}"
            )
        }

        justLogMessage("Message log: ${throwable.message}")

        // Runs for every error, known or not, so each consume ends by starting the share chooser.
        shareCrashInfo(throwable)
    }

    override fun attachView(view: CanShowError) {
        this.view = WeakReference(view)
    }

    override fun detachView() {
        view.clear()
    }

    private fun string(stringResId: Int): String {
        return resourceManager.getString(stringResId)
    }

    private fun shareCrashInfo(throwable: Throwable) {
        // Create file
        val logs = createCrashDumpFile(throwable)

        // Share file
        val path: Uri = FileProvider.getUriForFile(context, "com.ralrenex.android.provider", logs)
        val intent = Intent(Intent.ACTION_SEND)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_STREAM, path)
        intent.type = "text/*"

        // Lets the receiving app use the content URI; without these grants it cannot open the
        // app's private cache file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val chooser = Intent.createChooser(intent, "Отправить логи")
        // Android requires NEW_TASK when starting from the application context; this assignment
        // replaces any other chooser flags.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }

    private fun getUserAgent(): String {
        return Build.MANUFACTURER + " " + Build.MODEL + " - Android " + Build.VERSION.RELEASE
    }

    private fun createCrashDumpFile(exception: Throwable): File {
        // hh is the 12-hour field, so 14:05:09 is written as 02-05-09, the same as 02:05:09;
        // FileOutputStream then overwrites a file already at that name.
        val fileName =
            SimpleDateFormat("dd-MM-yyyy hh-mm-ss", Locale.forLanguageTag("ru"))
                .format(System.currentTimeMillis()) + ".txt"
        val logDirectory = File(context.cacheDir, "logs")
        // mkdir creates only this one level, under the existing cacheDir.
        if (!logDirectory.exists()) logDirectory.mkdir()
        val crashDumpFile = File(logDirectory, fileName)
        val fileOutputStream = FileOutputStream(crashDumpFile)
        // message and localizedMessage are joined with no separator, and a null one is written as
        // the text null.
        val content =
            getUserAgent() +
                    "\n\n" +
                    exception.message +
                    exception.localizedMessage +
                    "\n\nStacktrace:" +
                    exception.stackTraceToString()
        // use closes the stream even if write throws.
        fileOutputStream.use {
            it.write(content.toByteArray())
        }
        return crashDumpFile
    }
}
