/*
 * Creates EulaScreenController instances by taking an EulaScreenStore and a Cicerone Router from
 * their providers on each get() and passing both to the controller's constructor. newInstance does
 * the same construction for callers that already hold the two objects.
 */
package com.ralrenex.android.presentation.eula.controller;

import com.ralrenex.android.presentation.eula.store.EulaScreenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class EulaScreenController_Factory implements Factory<EulaScreenController> {
  private final Provider<EulaScreenStore> storeProvider;

  private final Provider<Router> routerProvider;

  private EulaScreenController_Factory(Provider<EulaScreenStore> storeProvider,
      Provider<Router> routerProvider) {
    this.storeProvider = storeProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public EulaScreenController get() {
    // The store is fetched before the router, and both are fetched again on each call.
    return newInstance(storeProvider.get(), routerProvider.get());
  }

  public static EulaScreenController_Factory create(Provider<EulaScreenStore> storeProvider,
      Provider<Router> routerProvider) {
    return new EulaScreenController_Factory(storeProvider, routerProvider);
  }

  public static EulaScreenController newInstance(EulaScreenStore store, Router router) {
    // The arguments follow the constructor's order of store, then router.
    return new EulaScreenController(store, router);
  }
}
