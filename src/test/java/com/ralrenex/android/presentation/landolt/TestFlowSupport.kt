package com.ralrenex.android.presentation.landolt

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.screen
import com.ralrenex.android.forgetFileProviderRoots
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.domain.entity.LandoltShape
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.PsyFaceServer

/** Steps of the Landolt and reaction jobs, played as a user plays them. */

fun <T : View> MainActivity.find(id: Int): T = screen()!!.requireView().findViewById(id)

/**
 * Idling after the click lets the work it posts run before the next step reads the screen.
 */
fun MainActivity.tap(id: Int) {
    find<View>(id).performClick()
    idle()
}

/**
 * A registered user's device with camera and Do-Not-Disturb access granted: the app starts, the
 * account signs in, and Start is shown.
 */
fun startAsRegisteredUser(server: PsyFaceServer, account: String): ActivityController<MainActivity> {
    forgetFileProviderRoots()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    ServerStandIn.register(server, account)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    idle()
    activity.findViewById<View>(R.id.buttonSignIn).performClick()
    // The sign-in activity is never run: its result is handed back at once, with the account
    // passed as the server auth code.
    val signInScreen = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(signInScreen.intent, Activity.RESULT_OK, Intent().putExtra("serverAuthCode", account))
    idleUntil { activity.screen() is StartScreenFragment }
    return controller
}

/** Taps "start testing": a selfie is taken and verified by the server, and the rules screen opens. */
fun MainActivity.startTesting() {
    tap(R.id.buttonStartTesting)
    idleUntil { screen() is LandoltRulesFragment }
    // A screen that never arrives fails here, and the message names the screen shown instead.
    check(screen() is LandoltRulesFragment) { screen().toString() }
}

fun ImageView.shownResource() = shadowOf(drawable).createdFromResId

/**
 * Throws if the drawable is none of the shapes' icons.
 */
fun ImageView.shownShape() = LandoltShape.values().first { it.icon == shownResource() }

/** The ring views of a grid, waiting for the list to arrive (it is diffed off the main thread). */
fun RecyclerView.rings(): List<View> {
    // A frame's delay before the test's generation pause starts can leave it short of its end:
    // the clock goes on in small steps until the rings are there.
    idleUntil { childCount > 0 || run { idleFor(20); false } }
    // Only the children laid out so far are returned, not every item of the adapter.
    return (0 until childCount).map { getChildAt(it) }
}

/** From the rules screen to the test screen: on the sample, a wrong ring first, then the target. */
fun MainActivity.toLandoltTest() {
    // The target is read from the rules screen before Start is tapped, while it is still shown.
    val target = find<ImageView>(R.id.targetImageView).shownShape()
    tap(R.id.startButton)
    val start = find<View>(R.id.startButton)
    // If the first tap left Start disabled, the sample has to be answered before Start works
    // again.
    if (!start.isEnabled) {
        val rings = find<RecyclerView>(R.id.ringsRecyclerView).rings()
        // Throws if every ring shows the target, since a wrong ring is needed first.
        rings.first { it.findViewById<ImageView>(R.id.landoltCircle).shownShape() != target }.performClick()
        idleFor(500)
        rings.first { it.findViewById<ImageView>(R.id.landoltCircle).shownShape() == target }.performClick()
        idleFor(500)
    }
    tap(R.id.startButton)
    check(screen() is LandoltTestFragment) { screen().toString() }
    // Two seconds for the grid to be generated; rings() waits out whatever is left.
    idleFor(2000)
    find<RecyclerView>(R.id.testRecyclerView).rings()
}

/** Taps the ring at [position] of the test grid. */
fun MainActivity.tapRing(position: Int) {
    val grid = find<RecyclerView>(R.id.testRecyclerView)
    // A view holder exists only for a laid-out position, so the grid is scrolled there first.
    grid.scrollToPosition(position)
    idle()
    grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.landoltCircle).performClick()
    idle()
}

/** Whether the ring at [position] of the test grid shows the overlay [id], once the grid has taken the change. */
fun MainActivity.ringShows(position: Int, id: Int): Boolean {
    val grid = find<RecyclerView>(R.id.testRecyclerView)
    // A missing holder or view at any step counts as not shown.
    fun shown() = grid.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(id)?.isShown == true
    idleUntil { shown() }
    // Read again after the wait, so a condition that never came true gives false instead of
    // throwing.
    return shown()
}

/** Lets the test run, a second at a time, until the strain signal shows; returns the seconds waited. */
fun MainActivity.awaitStrain(): Int {
    val signal = find<View>(R.id.toolbarTitle)
    var seconds = 0
    // Capped at 130 seconds, so a signal that never shows returns 130 instead of looping forever.
    while (signal.visibility != View.VISIBLE && seconds < 130) {
        idleFor(1000)
        seconds++
    }
    return seconds
}

/**
 * Plays the Landolt test from its screen to the next stage: a few rings tapped row by row in each
 * period and, at each of the five strain signals, the ring looked at next.
 */
fun MainActivity.playLandolt() {
    // Each period takes a block of five positions: rings 1 and 3, then 6 and 8, and so on up to 21
    // and 23.
    var position = 0
    repeat(5) {
        tapRing(position + 1)
        awaitStrain()
        tapRing(position + 3)
        position += 5
    }
    idleFor(750)
}

/** The alert of the dialog fragment shown under [tag] by the current screen. */
fun MainActivity.dialog(tag: String): AlertDialog =
    (screen()!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

/**
 * Throws if the dialog has no message view.
 */
fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

fun AlertDialog.ok() {
    getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** The colour of the company logo a reaction screen shows, by the logos the app saved at sign-in. */
fun MainActivity.shownLogo(image: ImageView): String {
    val shown = (image.drawable as BitmapDrawable).bitmap
    // The default shared preferences file, the one PreferenceManager uses.
    val preferences = getSharedPreferences("${packageName}_preferences", Activity.MODE_PRIVATE)
    return mapOf("red" to R.string.pref_key_logo_red, "green" to R.string.pref_key_logo_green, "blue" to R.string.pref_key_logo_blue)
        .entries.first { (_, key) ->
            val bytes = Base64.decode(preferences.getString(getString(key), ""), Base64.DEFAULT)
            // Pixels and configuration have to match; first throws if no saved logo matches the
            // shown one.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size).sameAs(shown)
        }.key
}

/** What the user saw and did on one shape of a reaction stage: its place in the stage, its colour, the taps. */
data class Reaction(val position: Int, val colour: String, val taps: Int) {
    /** The time to the last tap, as the user tapped: 250 ms after the shape showed, a second tap 100 ms later. */
    val millis: Long get() = if (taps == 0) -1 else 250L + 100 * (taps - 1)
}

/**
 * Plays the reaction stage on screen from its Start button: each shape, as it shows, gets the
 * number of taps [answer] gives, until the stage moves on to the next screen.
 */
fun MainActivity.playReactionStage(answer: (position: Int, colour: String) -> Int): List<Reaction> {
    // The stage is kept by identity: the loop ends as soon as another screen takes its place.
    val stage = screen()
    val looper = shadowOf(Looper.getMainLooper())
    idleUntil { find<View>(R.id.startButton).isShown }
    tap(R.id.startButton)
    val shape = find<ImageView>(R.id.targetImageView)
    val played = mutableListOf<Reaction>()
    var steps = 0
    // The step cap ends a stage that never moves on, instead of hanging the test.
    while (screen() === stage && steps++ < 100_000) {
        // One task at a time, so a shape is caught the moment it shows rather than idled past.
        looper.runOneTask()
        if (!shape.isShown) continue
        val colour = shownLogo(shape)
        // Positions count from 1, which is what counted() and the callers' checks rely on.
        val reaction = Reaction(played.size + 1, colour, answer(played.size + 1, colour))
        // These waits match Reaction.millis: two taps land at 250 and 350 ms.
        idleFor(250)
        repeat(reaction.taps) {
            if (it > 0) idleFor(100)
            shape.performClick()
        }
        played += reaction
        // Waiting for the shape to hide keeps one showing from being answered twice.
        while (shape.isShown) looper.runOneTask()
    }
    idle()
    return played
}
