/*
 * Gathers eight injected presentation stores into one list and disposes each of them when
 * onDestroy is called; MainActivity calls it from its own onDestroy.
 */
package com.ralrenex.android.presentation.main.controller

import com.ralrenex.android.presentation.auth.store.AuthorizationStore
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.registration.RegistrationScreenStore
import com.ralrenex.android.presentation.start.store.StartScreenStore
import javax.inject.Inject

/**
 * Holds the stores that live as long as the activity, so they end with it.
 */
class MainActivityController @Inject constructor(
    startScreenStore: StartScreenStore,
    authorizationStore: AuthorizationStore,
    registrationStore: RegistrationScreenStore,
    landoltRulesStore: LandoltRulesStore,
    landoltTestStore: LandoltTestStore,
    reactionStageOneStore: ReactionStageOneStore,
    reactionStageTwoStore: ReactionStageTwoStore,
    reactionStageThreeStore: ReactionStageThreeStore
) {

    /**
     * The constructor parameters are not properties, so this list is the controller's only
     * reference to the stores; a store added to the constructor but not to this list is never
     * disposed.
     */
    private val stores = listOf(
        startScreenStore,
        authorizationStore,
        registrationStore,
        landoltRulesStore,
        landoltTestStore,
        reactionStageOneStore,
        reactionStageTwoStore,
        reactionStageThreeStore
    )

    /**
     * Disposes the stores in list order. The list is not cleared, so a second call disposes the
     * same stores again.
     */
    fun onDestroy() {
        stores.forEach { it.dispose() }
    }
}
