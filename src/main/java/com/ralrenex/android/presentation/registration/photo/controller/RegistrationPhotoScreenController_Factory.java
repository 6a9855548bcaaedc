/*
 * Builds RegistrationPhotoScreenController objects for Dagger. Each get() asks the store, error
 * handler and router providers once each, in that order, and hands the values to newInstance,
 * which calls the controller constructor. The constructor is private, so create() is the only way
 * to obtain a factory.
 */
package com.ralrenex.android.presentation.registration.photo.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.registration.RegistrationScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class RegistrationPhotoScreenController_Factory implements Factory<RegistrationPhotoScreenController> {
  /**
   * Supplies the registration store that each new controller receives; whether repeated calls
   * return the same store depends on how the provider was bound.
   */
  private final Provider<RegistrationScreenStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private RegistrationPhotoScreenController_Factory(Provider<RegistrationScreenStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Each call constructs a new controller, even when the providers hand back shared dependencies.
   */
  @Override
  public RegistrationPhotoScreenController get() {
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static RegistrationPhotoScreenController_Factory create(
      Provider<RegistrationScreenStore> storeProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Router> routerProvider) {
    return new RegistrationPhotoScreenController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a controller without any
   * providers.
   */
  public static RegistrationPhotoScreenController newInstance(RegistrationScreenStore store,
      ErrorHandler errorHandler, Router router) {
    return new RegistrationPhotoScreenController(store, errorHandler, router);
  }
}
