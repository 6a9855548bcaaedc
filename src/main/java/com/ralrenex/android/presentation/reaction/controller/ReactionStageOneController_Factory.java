/*
 * Builds a ReactionStageOneController from a stage-one store, an error handler and a Cicerone
 * router. create captures one provider per dependency. Each get() reads all three providers in
 * constructor order and hands the values to newInstance, so every call returns a new controller.
 */
package com.ralrenex.android.presentation.reaction.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class ReactionStageOneController_Factory implements Factory<ReactionStageOneController> {
  /**
   * The same three provider objects are reused by every get() call on this factory.
   */
  private final Provider<ReactionStageOneStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ReactionStageOneController_Factory(Provider<ReactionStageOneStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ReactionStageOneController get() {
    // If any provider throws, the exception propagates, the providers after it are not read, and
    // no controller is created.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static ReactionStageOneController_Factory create(
      Provider<ReactionStageOneStore> storeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Router> routerProvider) {
    return new ReactionStageOneController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static ReactionStageOneController newInstance(ReactionStageOneStore store,
      ErrorHandler errorHandler, Router router) {
    // Both get() and direct callers go through this method, so it is the single construction
    // point.
    return new ReactionStageOneController(store, errorHandler, router);
  }
}
