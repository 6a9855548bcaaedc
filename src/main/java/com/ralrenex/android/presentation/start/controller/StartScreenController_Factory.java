/*
 * Builds StartScreenController objects for Dagger from an Android Context, the start screen store,
 * an error handler and a router. Each get() queries the four providers once, in that order, and
 * passes the values to newInstance, which calls the controller constructor. The constructor is
 * private, so create() is the only way to build a factory.
 */
package com.ralrenex.android.presentation.start.controller;

import android.content.Context;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.start.store.StartScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class StartScreenController_Factory implements Factory<StartScreenController> {
  /**
   * The Context comes from whatever binding provides it; this factory does not choose between
   * application and activity contexts.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StartScreenStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private StartScreenController_Factory(Provider<Context> contextProvider,
      Provider<StartScreenStore> storeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Router> routerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Returns a new controller on each call, holding the Context the provider supplies at that
   * moment.
   */
  @Override
  public StartScreenController get() {
    return newInstance(contextProvider.get(), storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static StartScreenController_Factory create(Provider<Context> contextProvider,
      Provider<StartScreenStore> storeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Router> routerProvider) {
    return new StartScreenController_Factory(contextProvider, storeProvider, errorHandlerProvider, routerProvider);
  }

  /**
   * Usable directly when the four dependencies are already at hand.
   */
  public static StartScreenController newInstance(Context context, StartScreenStore store,
      ErrorHandler errorHandler, Router router) {
    return new StartScreenController(context, store, errorHandler, router);
  }
}
