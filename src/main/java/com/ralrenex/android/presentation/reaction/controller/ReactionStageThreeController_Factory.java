package com.ralrenex.android.presentation.reaction.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Builds a ReactionStageThreeController from its stage-three store, an error handler and a
 * Cicerone router. create stores the three providers once. Each get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor, so repeated get() calls
 * yield distinct controllers.
 */
public final class ReactionStageThreeController_Factory implements Factory<ReactionStageThreeController> {
  private final Provider<ReactionStageThreeStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  /**
   * Private; create is the only way to obtain this factory.
   */
  private ReactionStageThreeController_Factory(Provider<ReactionStageThreeStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ReactionStageThreeController get() {
    // Providers are read store first, then error handler, then router. A failure in any of them
    // stops construction before the controller exists.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, so swapping the two middle arguments
   * here would still compile only if their types matched, which they do not.
   */
  public static ReactionStageThreeController_Factory create(
      Provider<ReactionStageThreeStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new ReactionStageThreeController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static ReactionStageThreeController newInstance(ReactionStageThreeStore store,
      ErrorHandler errorHandler, Router router) {
    // Keep the argument order in step with the controller's constructor.
    return new ReactionStageThreeController(store, errorHandler, router);
  }
}
