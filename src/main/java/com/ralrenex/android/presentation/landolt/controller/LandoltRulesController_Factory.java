/*
 * Builds LandoltRulesController instances from three dependencies: a LandoltRulesStore, an
 * ErrorHandler and a Cicerone Router. get() queries each provider once per call, in that order,
 * and passes the results to the constructor through newInstance. create only wraps the providers
 * and builds nothing until get() runs.
 */
package com.ralrenex.android.presentation.landolt.controller;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class LandoltRulesController_Factory implements Factory<LandoltRulesController> {
  private final Provider<LandoltRulesStore> storeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private LandoltRulesController_Factory(Provider<LandoltRulesStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LandoltRulesController get() {
    // All three values are fetched anew on every get(), so whether two controllers share a store
    // depends on the store provider's scope.
    return newInstance(storeProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static LandoltRulesController_Factory create(Provider<LandoltRulesStore> storeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new LandoltRulesController_Factory(storeProvider, errorHandlerProvider, routerProvider);
  }

  public static LandoltRulesController newInstance(LandoltRulesStore store,
      ErrorHandler errorHandler, Router router) {
    // The arguments reach the constructor in the same order of store, errorHandler, router.
    return new LandoltRulesController(store, errorHandler, router);
  }
}
