package com.ralrenex.android.presentation.results

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import com.ralrenex.android.R
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.idleUntil
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.PsyFaceServer

/**
 * The object of type [T] that the Hilt component of this application or activity holds. The
 * generated components keep their bindings in private provider fields and no entry point exposes
 * the router or the activity's stores, so they are reached by reflection.
 */
inline fun <reified T> GeneratedComponentManager<*>.provided(): T {
    val component = generatedComponent()!!
    // The match is on the single type argument, e.g. a Provider<Router> field. The class must be
    // equal, so a subtype does not match. Among several matches the first wins, and with none
    // first() throws NoSuchElementException.
    val field = component.javaClass.declaredFields.first {
        (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java
    }
    field.isAccessible = true
    // Every call goes through the Provider, so an unscoped binding would hand out a new object
    // each time.
    return (field.get(component) as Provider<*>).get() as T
}

/** The test id the app keeps in its settings. */
fun Context.currentTestId(): String =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        .getString(getString(R.string.pref_key_test_id_current), "")!!

/** The HTTP status the server stand-in answers to a GET of [path]. */
fun PsyFaceServer.status(path: String): Int =
    OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${port()}/$path").build()).execute().use { it.code }

/** The test run [testId] as the server stand-in keeps it (it has no API to read it back). */
fun PsyFaceServer.testRun(testId: String): Any? =
    (javaClass.getDeclaredField("tests").apply { isAccessible = true }.get(this) as Map<*, *>)[testId]

/** A field of an object the server stand-in keeps. */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * WorkManager keeps its instance in static fields that outlive a test's application; cleared, the
 * app's WorkManager configuration is read again on first use, as on a fresh start.
 */
fun forgetWorkManager() {
    listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        // Static fields are set with a null target.
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}

/** The device's network as a connected phone reports it: with internet, validated. */
fun Context.validatedNetwork() {
    val connectivity = getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // The capabilities are attached to whatever network is active now.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Plays the Landolt test on the app's test store as its screen does: in each period every target
 * ring is tapped up to the period's end, and at the strain signal the next ring that is no target.
 * Returns, per period, the rings passed and the targets among them.
 */
fun LandoltTestStore.play(): List<Pair<Int, Int>> {
    accept(LandoltTestStore.Intent.StartNewTest)
    // The test's 2 s generation delay starts when the main looper gets to the intent, which a
    // pending layout pass can put off by a frame, so the clock goes on until the test has begun.
    idleFor(2000)
    // The clock is polled in 20 ms steps until the timer is active.
    idleUntil { idleFor(20); state.timerActive }
    val rings = state.items
    // A tap carries the ring's id and its current index in the items list.
    fun tap(id: Int) = accept(LandoltTestStore.Intent.TapCircle(id, state.items.indexOfFirst { it.id == id }))
    var last = -1
    // Period k puts its strain tap on the first non-target ring at or after index 10k. In period 1
    // with targets at 10 and 11, the strain tap is on 12 and 13 rings (0 to 12) are passed. If no
    // non-target ring follows, an IndexOutOfBoundsException is thrown.
    return (1..5).map { period ->
        var strain = period * 10
        while (rings[strain].isCorrect) strain++
        val targets = (last + 1 until strain).filter { rings[it].isCorrect }
        targets.forEach(::tap)
        // The clock moves on one second at a time until the strain signal shows, for at most
        // STRAIN_COMMAND_PERIOD_SEC + 5 seconds. The strain ring is tapped even if the signal
        // never shows.
        repeat(LandoltConfig.STRAIN_COMMAND_PERIOD_SEC + 5) { if (!state.strainVisible) idleFor(1000) }
        tap(strain)
        idle()
        (strain - last to targets.size).also { last = strain }
    }
}
