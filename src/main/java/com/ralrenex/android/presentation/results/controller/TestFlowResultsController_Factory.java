/*
 * Assembles TestFlowResultsController objects for Dagger from eleven providers: a results builder,
 * the start and results stores, three Landolt stores, three reaction-stage stores, an error
 * handler and a router. Each get() queries every provider once, left to right as Java evaluates
 * arguments. It passes the results positionally to newInstance, which calls the controller
 * constructor with the same eleven values in the same order. The constructor is private, so
 * create() is the only entry point for a provider-backed factory, while newInstance serves callers
 * that already hold the dependencies.
 */
package com.ralrenex.android.presentation.results.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore;
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore;
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore;
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore;
import com.ralrenex.android.presentation.results.util.TestResultsBuilder;
import com.ralrenex.android.presentation.start.store.StartScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class TestFlowResultsController_Factory implements Factory<TestFlowResultsController> {
  /**
   * Provides the builder passed as the controller's first constructor argument.
   */
  private final Provider<TestResultsBuilder> builderProvider;

  private final Provider<StartScreenStore> startScreenStoreProvider;

  private final Provider<TestFlowResultsStore> testFlowResultsStoreProvider;

  private final Provider<LandoltRulesStore> landoltRulesStoreProvider;

  private final Provider<LandoltSampleStore> landoltSampleStoreProvider;

  private final Provider<LandoltTestStore> landoltTestStoreProvider;

  /**
   * The three reaction-stage providers are kept in stage order one, two, three, matching the
   * parameter order of newInstance and of the controller constructor.
   */
  private final Provider<ReactionStageOneStore> stageOneStoreProvider;

  private final Provider<ReactionStageTwoStore> stageTwoStoreProvider;

  private final Provider<ReactionStageThreeStore> stageThreeStoreProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  private TestFlowResultsController_Factory(Provider<TestResultsBuilder> builderProvider,
      Provider<StartScreenStore> startScreenStoreProvider,
      Provider<TestFlowResultsStore> testFlowResultsStoreProvider,
      Provider<LandoltRulesStore> landoltRulesStoreProvider,
      Provider<LandoltSampleStore> landoltSampleStoreProvider,
      Provider<LandoltTestStore> landoltTestStoreProvider,
      Provider<ReactionStageOneStore> stageOneStoreProvider,
      Provider<ReactionStageTwoStore> stageTwoStoreProvider,
      Provider<ReactionStageThreeStore> stageThreeStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.builderProvider = builderProvider;
    this.startScreenStoreProvider = startScreenStoreProvider;
    this.testFlowResultsStoreProvider = testFlowResultsStoreProvider;
    this.landoltRulesStoreProvider = landoltRulesStoreProvider;
    this.landoltSampleStoreProvider = landoltSampleStoreProvider;
    this.landoltTestStoreProvider = landoltTestStoreProvider;
    this.stageOneStoreProvider = stageOneStoreProvider;
    this.stageTwoStoreProvider = stageTwoStoreProvider;
    this.stageThreeStoreProvider = stageThreeStoreProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * A new controller is built on each call; whether the stores inside it are shared between
   * controllers depends on how each provider was bound, not on this method. If any provider
   * throws, the providers later in the argument list are not queried and no controller is built.
   */
  @Override
  public TestFlowResultsController get() {
    return newInstance(builderProvider.get(), startScreenStoreProvider.get(), testFlowResultsStoreProvider.get(), landoltRulesStoreProvider.get(), landoltSampleStoreProvider.get(), landoltTestStoreProvider.get(), stageOneStoreProvider.get(), stageTwoStoreProvider.get(), stageThreeStoreProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  /**
   * Parameter order here must match the private constructor's, since every argument is forwarded
   * positionally.
   */
  public static TestFlowResultsController_Factory create(
      Provider<TestResultsBuilder> builderProvider,
      Provider<StartScreenStore> startScreenStoreProvider,
      Provider<TestFlowResultsStore> testFlowResultsStoreProvider,
      Provider<LandoltRulesStore> landoltRulesStoreProvider,
      Provider<LandoltSampleStore> landoltSampleStoreProvider,
      Provider<LandoltTestStore> landoltTestStoreProvider,
      Provider<ReactionStageOneStore> stageOneStoreProvider,
      Provider<ReactionStageTwoStore> stageTwoStoreProvider,
      Provider<ReactionStageThreeStore> stageThreeStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new TestFlowResultsController_Factory(builderProvider, startScreenStoreProvider, testFlowResultsStoreProvider, landoltRulesStoreProvider, landoltSampleStoreProvider, landoltTestStoreProvider, stageOneStoreProvider, stageTwoStoreProvider, stageThreeStoreProvider, errorHandlerProvider, routerProvider);
  }

  /**
   * Adding or removing a controller dependency means changing this signature, the call in get(),
   * create(), the constructor and the fields together, because they all carry the same list in the
   * same order.
   */
  public static TestFlowResultsController newInstance(TestResultsBuilder builder,
      StartScreenStore startScreenStore, TestFlowResultsStore testFlowResultsStore,
      LandoltRulesStore landoltRulesStore, LandoltSampleStore landoltSampleStore,
      LandoltTestStore landoltTestStore, ReactionStageOneStore stageOneStore,
      ReactionStageTwoStore stageTwoStore, ReactionStageThreeStore stageThreeStore,
      ErrorHandler errorHandler, Router router) {
    return new TestFlowResultsController(builder, startScreenStore, testFlowResultsStore, landoltRulesStore, landoltSampleStore, landoltTestStore, stageOneStore, stageTwoStore, stageThreeStore, errorHandler, router);
  }
}
