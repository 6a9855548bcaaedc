/*
 * Constructs RegistrationInfoScreenController instances for Dagger from three providers: a screen
 * store, an error handler and a Cicerone router. create only stores the providers, so nothing is
 * resolved until get runs; get then resolves all three and routes them through newInstance, the
 * one place that calls the constructor.
 */
package com.ralrenex.android.presentation.registration.info.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.registration.RegistrationScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationInfoScreenController_Factory implements Factory<RegistrationInfoScreenController> {
  private final Provider<RegistrationScreenStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private RegistrationInfoScreenController_Factory(
      Provider<RegistrationScreenStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RegistrationInfoScreenController get() {
    // Arguments are evaluated left to right, so the store provider is asked first, then the error
    // handler, then the router; every call to get repeats all three lookups.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static RegistrationInfoScreenController_Factory create(
      Provider<RegistrationScreenStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new RegistrationInfoScreenController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  /** Proxies {@link RegistrationInfoScreenController#RegistrationInfoScreenController(RegistrationScreenStore, ErrorHandler, Router)}. */
  public static RegistrationInfoScreenController newInstance(RegistrationScreenStore store,
      ErrorHandler errorHandler, Router router) {
    return new RegistrationInfoScreenController(store, errorHandler, router);
  }
}
