/*
 * Fills in the registration info form after signing in and checks its rules. The birth date is
 * formatted as it is typed, the company search answers only after a pause, and picking a result
 * fills the company field. Continue opens the photo screen only once every field passes. An
 * impossible date and a company that was typed but not picked each get their own error.
 */
package com.ralrenex.android.presentation.registration

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ralrenex.android.idle
import com.ralrenex.android.screen
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
class RegistrationInfoTest {

    companion object {
        private lateinit var server: PsyFaceServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServerStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ServerStandIn.stop(server)
    }

    @Test
    fun filledInfoWithPickedCompanyOpensPhotoScreen() {
        val activity = signIn("info.user@example.com")
        assertTrue(activity.screen().toString(), activity.screen() is RegistrationInfoFragment)
        activity.type(R.id.firstNameEditText, "Ann")
        // The eight digits are typed as day, month and year and come back as "01.02.1990", so the
        // field inserts the dots itself.
        activity.type(R.id.birthDateEditText, "01021990")
        assertEquals("01.02.1990", activity.text(R.id.birthDateEditText))

        activity.type(R.id.companyNameEditText, "quill")
        // The search waits for a second of quiet after the last key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // At 900 ms, 100 short of that second, neither the progress nor the company list is
        // visible yet; the next 100 ms reaches the full second.
        val shown = listOf(R.id.searchProgress, R.id.companiesView).map { activity.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.GONE), shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val results = activity.findViewById<RecyclerView>(R.id.companiesRecyclerView)
        // The result rows are laid out after the search answers, so the looper runs until the list
        // has children.
        idleUntil { results.childCount > 0 }
        val names = (0 until results.childCount).map { results.getChildAt(it).findViewById<TextView>(R.id.companyName).text }
        assertEquals(listOf("Quillfield Air"), names)
        // Clicking the first row copies its company name into the company field.
        results.getChildAt(0).performClick()
        idle()
        assertEquals("Quillfield Air", activity.text(R.id.companyNameEditText))

        // The last name is still empty: Continue sets the last-name error and the screen stays on
        // the info form.
        activity.tap(R.id.buttonContinue)
        assertEquals(
            activity.getString(R.string.error_empty_last_name),
            activity.findViewById<TextInputLayout>(R.id.lastNameContainer).error
        )
        assertTrue(activity.screen() is RegistrationInfoFragment)

        activity.type(R.id.lastNameEditText, "Lee")
        activity.tap(R.id.buttonContinue)
        assertTrue(activity.screen().toString(), activity.screen() is RegistrationPhotoFragment)
    }

    @Test
    fun impossibleDateAndTypedButUnpickedCompanyAreFlagged() {
        val activity = signIn("rules.user@example.com")
        activity.type(R.id.firstNameEditText, "Ann")
        activity.type(R.id.lastNameEditText, "Lee")
        // 31 February 2020 is no real date (February 2020 has 29 days), so it gets the same error
        // as an empty date.
        activity.type(R.id.birthDateEditText, "31022020")
        // The company is searched but no result is picked, so the field holds typed text only and
        // gets the empty-company error.
        activity.searchCompany("quill")
        activity.tap(R.id.buttonContinue)

        // Errors are read in form order, with null turned into "", so the filled first and last
        // names expect empty strings.
        val errors = listOf(R.id.firstNameContainer, R.id.lastNameContainer, R.id.birthDateContainer, R.id.companyNameContainer)
            .map { activity.findViewById<TextInputLayout>(it).error?.toString().orEmpty() }
        val expected = listOf("", "", activity.getString(R.string.error_empty_birth_date), activity.getString(R.string.error_empty_company))
        assertEquals(expected, errors)
        assertTrue(activity.screen() is RegistrationInfoFragment)
    }
}
