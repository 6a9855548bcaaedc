package com.ralrenex.android.presentation.registration

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralrenex.android.idle
import com.ralrenex.android.screen
import com.ralrenex.android.R
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps of the registration, start and profile jobs, played as a user plays them. */

fun Activity.preferences() = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Idling after the click runs whatever the click posted to the main looper before the caller
 * checks the screen.
 */
fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** Types [text] key by key into the field. */
fun Activity.type(id: Int, text: String) {
    val field = findViewById<TextView>(id)
    text.forEach {
        field.editableText.append(it)
        idle()
    }
}

/** Launches the app and answers the sign-in screen with a code naming [account]. */
fun signIn(account: String): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    activity.tap(R.id.buttonSignIn)
    // Tapping sign-in starts an activity for a result. It is answered with the account as the
    // server auth code.
    val signInScreen = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(
        signInScreen.intent, Activity.RESULT_OK, Intent().putExtra("serverAuthCode", account)
    )
    // The screen that follows depends on the account: the info screen for a new one, Start for a
    // registered one.
    idleUntil { activity.screen() !is AuthorizationFragment }
    return activity
}

/** Types [query] into the company field, lets the search wait out its pause, and returns the result list. */
fun MainActivity.searchCompany(query: String): RecyclerView {
    type(R.id.companyNameEditText, query)
    // Advancing the clock by one second lets the search's delayed run fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val results = findViewById<RecyclerView>(R.id.companiesRecyclerView)
    idleUntil { results.childCount > 0 }
    return results
}

/** Signs a new account in and fills the info screen up to the photo screen. */
fun toPhotoScreen(account: String): MainActivity {
    val activity = signIn(account)
    // check() throws IllegalStateException if a new account does not land on the info screen.
    check(activity.screen() is RegistrationInfoFragment)
    activity.type(R.id.firstNameEditText, "Ann")
    activity.type(R.id.lastNameEditText, "Lee")
    activity.type(R.id.birthDateEditText, "01021990")
    // The first result returned for "quill" is picked.
    activity.searchCompany("quill").getChildAt(0).performClick()
    activity.tap(R.id.buttonContinue)
    check(activity.screen() is RegistrationPhotoFragment)
    return activity
}

/** Takes a photo with the camera and waits until the screen offers it. */
fun MainActivity.takePhoto() {
    tap(R.id.buttonTakePhoto)
    // Ready appears only once the photo taken is offered.
    idleUntil { findViewById<View>(R.id.buttonReady).visibility == View.VISIBLE }
}

/** Registers a new account through the app's screens (camera access granted) and agrees: Start is shown. */
fun registerInApp(account: String): MainActivity {
    val activity = toPhotoScreen(account)
    activity.takePhoto()
    activity.tap(R.id.buttonReady)
    idleUntil { activity.screen() is UserAgreementFragment }
    activity.tap(R.id.buttonAgree)
    return activity
}

/** Opens the Start screen's drawer with the toolbar's menu button; returns the drawer's list. */
fun MainActivity.openDrawer(): RecyclerView {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    idle()
    val items = findViewById<RecyclerView>(R.id.navigationRecycler)
    idleUntil { items.childCount > 0 }
    return items
}

/** What the server answers to a GET of [path] with the session [bearer]. */
fun serverGet(path: String, bearer: String): ByteArray {
    // The path is appended straight to the property, so the property must end with "/".
    val request = Request.Builder().url(System.getProperty("ralrenex.api.url") + path)
        .header("Authorization", "Bearer $bearer").build()
    OkHttpClient().newCall(request).execute().use {
        // Any non-2xx answer fails the test with the path and the status code.
        check(it.isSuccessful) { "$path: ${it.code}" }
        return it.body!!.bytes()
    }
}

/** The user has let the app manage Do-Not-Disturb. */
fun grantDoNotDisturbAccess() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationPolicyAccessGranted(true)
}

/** Answers the system's camera prompt as the platform does, granting access or not. */
fun Activity.answerCameraPrompt(grant: Boolean) {
    // Other activities started for a result are skipped. If no permissions request is pending,
    // first() throws NoSuchElementException.
    val prompt = generateSequence { shadowOf(this).nextStartedActivityForResult }
        .first { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
    // The grant goes in before the result is delivered, so a later permission check agrees with
    // the answer.
    if (grant) shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
        .putExtra(
            "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)
        )
    shadowOf(this).receiveResult(prompt.intent, Activity.RESULT_OK, answer)
    idle()
}
