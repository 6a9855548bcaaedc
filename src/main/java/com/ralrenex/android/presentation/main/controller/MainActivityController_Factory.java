/*
 * Builds MainActivityController objects from eight store providers. create captures the providers;
 * get pulls one value from each and passes them to newInstance. newInstance calls the controller's
 * constructor directly, so a caller already holding the stores can skip the providers. The factory
 * holds nothing but the providers, so every get returns a new controller, and whether those
 * controllers share stores depends only on what the providers return.
 */
package com.ralrenex.android.presentation.main.controller;

import com.ralrenex.android.presentation.auth.store.AuthorizationStore;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore;
import com.ralrenex.android.presentation.registration.RegistrationScreenStore;
import com.ralrenex.android.presentation.start.store.StartScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityController_Factory implements Factory<MainActivityController> {
  /**
   * One provider per constructor argument of MainActivityController; all eight fields are final
   * and set once in the private constructor.
   */
  private final Provider<StartScreenStore> startScreenStoreProvider;

  private final Provider<AuthorizationStore> authorizationStoreProvider;

  private final Provider<RegistrationScreenStore> registrationStoreProvider;

  private final Provider<LandoltRulesStore> landoltRulesStoreProvider;

  private final Provider<LandoltTestStore> landoltTestStoreProvider;

  private final Provider<ReactionStageOneStore> reactionStageOneStoreProvider;

  private final Provider<ReactionStageTwoStore> reactionStageTwoStoreProvider;

  private final Provider<ReactionStageThreeStore> reactionStageThreeStoreProvider;

  /**
   * Each parameter has a distinct store type, so passing providers in the wrong order fails to
   * compile rather than silently misplacing a store.
   */
  private MainActivityController_Factory(Provider<StartScreenStore> startScreenStoreProvider,
      Provider<AuthorizationStore> authorizationStoreProvider,
      Provider<RegistrationScreenStore> registrationStoreProvider,
      Provider<LandoltRulesStore> landoltRulesStoreProvider,
      Provider<LandoltTestStore> landoltTestStoreProvider,
      Provider<ReactionStageOneStore> reactionStageOneStoreProvider,
      Provider<ReactionStageTwoStore> reactionStageTwoStoreProvider,
      Provider<ReactionStageThreeStore> reactionStageThreeStoreProvider) {
    this.startScreenStoreProvider = startScreenStoreProvider;
    this.authorizationStoreProvider = authorizationStoreProvider;
    this.registrationStoreProvider = registrationStoreProvider;
    this.landoltRulesStoreProvider = landoltRulesStoreProvider;
    this.landoltTestStoreProvider = landoltTestStoreProvider;
    this.reactionStageOneStoreProvider = reactionStageOneStoreProvider;
    this.reactionStageTwoStoreProvider = reactionStageTwoStoreProvider;
    this.reactionStageThreeStoreProvider = reactionStageThreeStoreProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked from the start screen
   * store through reaction stage three. An exception from any provider stops construction before
   * the later ones are called.
   */
  @Override
  public MainActivityController get() {
    return newInstance(startScreenStoreProvider.get(), authorizationStoreProvider.get(), registrationStoreProvider.get(), landoltRulesStoreProvider.get(), landoltTestStoreProvider.get(), reactionStageOneStoreProvider.get(), reactionStageTwoStoreProvider.get(), reactionStageThreeStoreProvider.get());
  }

  /**
   * Only wraps the providers without calling any of them, so no store is obtained until get runs.
   */
  public static MainActivityController_Factory create(
      Provider<StartScreenStore> startScreenStoreProvider,
      Provider<AuthorizationStore> authorizationStoreProvider,
      Provider<RegistrationScreenStore> registrationStoreProvider,
      Provider<LandoltRulesStore> landoltRulesStoreProvider,
      Provider<LandoltTestStore> landoltTestStoreProvider,
      Provider<ReactionStageOneStore> reactionStageOneStoreProvider,
      Provider<ReactionStageTwoStore> reactionStageTwoStoreProvider,
      Provider<ReactionStageThreeStore> reactionStageThreeStoreProvider) {
    return new MainActivityController_Factory(startScreenStoreProvider, authorizationStoreProvider, registrationStoreProvider, landoltRulesStoreProvider, landoltTestStoreProvider, reactionStageOneStoreProvider, reactionStageTwoStoreProvider, reactionStageThreeStoreProvider);
  }

  /**
   * Argument order must match the MainActivityController constructor: start screen, authorization,
   * registration, Landolt rules, Landolt test, then reaction stages one to three.
   */
  public static MainActivityController newInstance(StartScreenStore startScreenStore,
      AuthorizationStore authorizationStore, RegistrationScreenStore registrationStore,
      LandoltRulesStore landoltRulesStore, LandoltTestStore landoltTestStore,
      ReactionStageOneStore reactionStageOneStore, ReactionStageTwoStore reactionStageTwoStore,
      ReactionStageThreeStore reactionStageThreeStore) {
    return new MainActivityController(startScreenStore, authorizationStore, registrationStore, landoltRulesStore, landoltTestStore, reactionStageOneStore, reactionStageTwoStore, reactionStageThreeStore);
  }
}
