/*
 * Builds LandoltSampleController instances, each taking a LandoltSampleStore, an ErrorHandler and
 * a Cicerone Router. create keeps the providers without resolving them, and every get() resolves
 * all three and constructs a controller through newInstance, which callers holding ready objects
 * can also use directly.
 */
package com.ralrenex.android.presentation.landolt.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class LandoltSampleController_Factory implements Factory<LandoltSampleController> {
  private final Provider<LandoltSampleStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private LandoltSampleController_Factory(Provider<LandoltSampleStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LandoltSampleController get() {
    // The providers are resolved in store, error handler, router order. If any one of them throws,
    // no controller is built.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static LandoltSampleController_Factory create(Provider<LandoltSampleStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new LandoltSampleController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static LandoltSampleController newInstance(LandoltSampleStore store,
      ErrorHandler errorHandler, Router router) {
    // Each call builds a new controller, even when the store passed in is one that an earlier
    // controller already holds.
    return new LandoltSampleController(store, errorHandler, router);
  }
}
