/*
 * Builds a ProfileScreenController from a profile store, an error handler and a Cicerone router.
 * create wraps the three providers. Each get() reads them and hands the values to newInstance, the
 * only place here that calls the constructor, so every get() returns a new controller.
 */
package com.ralrenex.android.presentation.profile.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class ProfileScreenController_Factory implements Factory<ProfileScreenController> {
  private final Provider<ProfileScreenStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private ProfileScreenController_Factory(Provider<ProfileScreenStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProfileScreenController get() {
    // Providers are read in constructor order: store, error handler, router. If one throws, the
    // exception propagates and no controller is built.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static ProfileScreenController_Factory create(Provider<ProfileScreenStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new ProfileScreenController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  /**
   * The router parameter is named externalRouter, but it still fills the controller's third
   * constructor slot, the same position routerProvider's value takes in get().
   */
  public static ProfileScreenController newInstance(ProfileScreenStore store,
      ErrorHandler errorHandler, Router externalRouter) {
    return new ProfileScreenController(store, errorHandler, externalRouter);
  }
}
