/*
 * Constructs an AuthorizationController from an AuthorizationStore, an ErrorHandler and a Router.
 * get() fetches all three from providers in that order and passes them to newInstance(), which
 * calls the constructor directly. Each get() yields a new controller, while the store, handler and
 * router it receives are whatever their providers return, shared or fresh.
 */
package com.ralrenex.android.presentation.auth.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.auth.store.AuthorizationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class AuthorizationController_Factory implements Factory<AuthorizationController> {
  private final Provider<AuthorizationStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private AuthorizationController_Factory(Provider<AuthorizationStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthorizationController get() {
    // Provider calls run left to right, so a store provider that throws means the error handler
    // and router are never requested.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static AuthorizationController_Factory create(Provider<AuthorizationStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new AuthorizationController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static AuthorizationController newInstance(AuthorizationStore store,
      ErrorHandler errorHandler, Router router) {
    // A new controller is built on every call; this factory caches nothing.
    return new AuthorizationController(store, errorHandler, router);
  }
}
