/*
 * Supplies the Cicerone<Router> type that the navigator holder and router factories take as input,
 * by forwarding to NavigationModule.INSTANCE.provideCicerone(); one shared factory instance serves
 * all callers.
 */
package com.ralrenex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  @Override
  public Cicerone<Router> get() {
    return provideCicerone();
  }

  public static NavigationModule_ProvideCiceroneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cicerone<Router> provideCicerone() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideCicerone());
  }

  private static final class InstanceHolder {
    static final NavigationModule_ProvideCiceroneFactory INSTANCE = new NavigationModule_ProvideCiceroneFactory();
  }
}
