/*
 * Derives the Router from a Cicerone<Router> the same way as the navigator holder factory: get()
 * fetches the Cicerone from its provider and hands it to
 * NavigationModule.INSTANCE.provideRouter().
 */
package com.ralrenex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private NavigationModule_ProvideRouterFactory(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static Router provideRouter(Cicerone<Router> cicerone) {
    // The static form lets callers pass a Cicerone without a provider; a null from the module
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouter(cicerone));
  }
}
