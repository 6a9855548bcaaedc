/*
 * Derives a NavigatorHolder from a Cicerone<Router>: get() pulls the Cicerone from the supplied
 * provider and passes it to NavigationModule.INSTANCE.provideNavigatorHolder(). Unlike the
 * dependency-free factories, each instance is bound to one provider, so create() builds a new
 * factory object on every call.
 */
package com.ralrenex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private NavigationModule_ProvideNavigatorHolderFactory(
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The provider is asked again on every get(), so this holder pairs with the router only when
    // that provider hands both factories the same Cicerone.
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigatorHolder(cicerone));
  }
}
