/*
 * Defines the navigation targets handed to the Cicerone router, one singleton object per screen.
 * Each object builds a new fragment on every getFragment call, except Profile, which supplies an
 * activity intent so the router starts a separate activity. Router calls such as newRootScreen
 * take these objects directly.
 */
package com.ralrenex.android.presentation

import android.content.Context
import com.ralrenex.android.presentation.auth.ui.AuthorizationFragment
import com.ralrenex.android.presentation.eula.ui.UserAgreementFragment
import com.ralrenex.android.presentation.landolt.ui.LandoltRulesFragment
import com.ralrenex.android.presentation.landolt.ui.LandoltSampleFragment
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment
import com.ralrenex.android.presentation.profile.ui.ProfileScreenActivity
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment
import com.ralrenex.android.presentation.reaction.ui.ReactionStageThreeFragment
import com.ralrenex.android.presentation.reaction.ui.ReactionStageTwoFragment
import com.ralrenex.android.presentation.registration.info.ui.RegistrationInfoFragment
import com.ralrenex.android.presentation.registration.photo.ui.RegistrationPhotoFragment
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {

    object Start: SupportAppScreen() {
        override fun getFragment() = StartScreenFragment()
    }

    /**
     * Overrides getActivityIntent rather than getFragment, so navigating here launches
     * ProfileScreenActivity instead of swapping a fragment.
     */
    object Profile: SupportAppScreen() {
        override fun getActivityIntent(context: Context) =
            ProfileScreenActivity.getIntent(context)
    }

    /**
     * The Landolt flow is split into rules, sample and test screens, each built fresh.
     */
    object LandoltRules: SupportAppScreen() {
        override fun getFragment() = LandoltRulesFragment()
    }

    object LandoltSample: SupportAppScreen() {
        override fun getFragment() = LandoltSampleFragment()
    }

    object LandoltTest: SupportAppScreen() {
        override fun getFragment() = LandoltTestFragment()
    }

    /**
     * The three reaction stages are separate screens; moving between them is up to whoever calls
     * the router.
     */
    object ReactionStageOne: SupportAppScreen() {
        override fun getFragment() = ReactionStageOneFragment()
    }

    object ReactionStageTwo: SupportAppScreen() {
        override fun getFragment() = ReactionStageTwoFragment()
    }

    object ReactionStageThree: SupportAppScreen() {
        override fun getFragment() = ReactionStageThreeFragment()
    }

    object TestFlowResults: SupportAppScreen() {
        override fun getFragment() = TestFlowResultsFragment()
    }

    /**
     * Authorization is the root chosen by PsyFaceLauncher for unregistered devices.
     */
    object Authorization: SupportAppScreen() {
        override fun getFragment() = AuthorizationFragment()
    }

    object RegistrationInfo: SupportAppScreen() {
        override fun getFragment() = RegistrationInfoFragment()
    }

    object RegistrationPhoto: SupportAppScreen() {
        override fun getFragment() = RegistrationPhotoFragment()
    }

    /**
     * Builds the same AuthorizationFragment as Authorization; only the screen object differs, so
     * the two are distinct navigation targets.
     */
    object AuthorizationByPhoto: SupportAppScreen() {
        override fun getFragment() = AuthorizationFragment()
    }

    object UserAgreement: SupportAppScreen() {
        override fun getFragment() = UserAgreementFragment()
    }
}
