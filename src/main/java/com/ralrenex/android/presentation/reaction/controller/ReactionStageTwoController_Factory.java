package com.ralrenex.android.presentation.reaction.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Builds a ReactionStageTwoController from its stage-two store, an error handler and a Cicerone
 * router. create keeps one provider per dependency for the factory's lifetime. Each get() draws a
 * value from every provider and passes them to newInstance, so every call produces a fresh
 * controller.
 */
public final class ReactionStageTwoController_Factory implements Factory<ReactionStageTwoController> {
  private final Provider<ReactionStageTwoStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  /**
   * Private, so instances come only through create.
   */
  private ReactionStageTwoController_Factory(Provider<ReactionStageTwoStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ReactionStageTwoController get() {
    // Values are fetched store, error handler, router. A throwing provider aborts the call and
    // leaves nothing built.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static ReactionStageTwoController_Factory create(
      Provider<ReactionStageTwoStore> storeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Router> routerProvider) {
    // Whatever provider objects are passed in here are the ones every later get() will read from.
    return new ReactionStageTwoController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static ReactionStageTwoController newInstance(ReactionStageTwoStore store,
      ErrorHandler errorHandler, Router router) {
    // Direct callers can use this method to build the controller without any providers.
    return new ReactionStageTwoController(store, errorHandler, router);
  }
}
