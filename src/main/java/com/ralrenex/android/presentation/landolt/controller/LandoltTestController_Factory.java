/*
 * Builds LandoltTestController instances that combine an Android Context, the three Landolt stores
 * (test, rules and sample), an ErrorHandler and a Cicerone Router. create stores the six providers
 * without calling them. Each get() then asks every provider once, in the constructor's parameter
 * order, and hands the values to newInstance. The rules and sample stores are the same types the
 * rules and sample controllers receive, so whether this controller shares them with those screens
 * depends on the providers' scope.
 */
package com.ralrenex.android.presentation.landolt.controller;

import android.content.Context;

import com.ralrenex.android.domain.handler.ErrorHandler;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore;
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class LandoltTestController_Factory implements Factory<LandoltTestController> {
  /**
   * The Context comes from the dependency graph rather than from a fragment, so whichever binding
   * supplies it decides what kind of Context the controller gets.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LandoltTestStore> testStoreProvider;

  private final Provider<LandoltRulesStore> rulesStoreProvider;

  private final Provider<LandoltSampleStore> sampleStoreProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Router> routerProvider;

  private LandoltTestController_Factory(Provider<Context> contextProvider,
      Provider<LandoltTestStore> testStoreProvider, Provider<LandoltRulesStore> rulesStoreProvider,
      Provider<LandoltSampleStore> sampleStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    this.contextProvider = contextProvider;
    this.testStoreProvider = testStoreProvider;
    this.rulesStoreProvider = rulesStoreProvider;
    this.sampleStoreProvider = sampleStoreProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LandoltTestController get() {
    // All six lookups happen on each call. A provider that throws stops construction before any
    // controller exists.
    return newInstance(contextProvider.get(), testStoreProvider.get(), rulesStoreProvider.get(), sampleStoreProvider.get(), errorHandlerProvider.get(), routerProvider.get());
  }

  public static LandoltTestController_Factory create(Provider<Context> contextProvider,
      Provider<LandoltTestStore> testStoreProvider,
      Provider<LandoltRulesStore> rulesStoreProvider,
      Provider<LandoltSampleStore> sampleStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Router> routerProvider) {
    return new LandoltTestController_Factory(contextProvider, testStoreProvider, rulesStoreProvider, sampleStoreProvider, errorHandlerProvider, routerProvider);
  }

  public static LandoltTestController newInstance(Context context, LandoltTestStore testStore,
      LandoltRulesStore rulesStore, LandoltSampleStore sampleStore, ErrorHandler errorHandler,
      Router router) {
    // The parameter order must match LandoltTestController's constructor. Every parameter has a
    // distinct type, so a swapped argument fails to compile instead of silently mixing up stores.
    return new LandoltTestController(context, testStore, rulesStore, sampleStore, errorHandler, router);
  }
}
