/*
 * Supplies AppReactionTestRepository objects to Dagger, each built from a Settings value that the
 * stored provider resolves at request time.
 */
package com.ralrenex.android.data.repository;

import com.ralrenex.android.domain.tools.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppReactionTestRepository_Factory implements Factory<AppReactionTestRepository> {
  private final Provider<Settings> settingsProvider;

  private AppReactionTestRepository_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppReactionTestRepository get() {
    // A new repository is constructed on every call, and this class keeps no instance between
    // calls.
    return newInstance(settingsProvider.get());
  }

  public static AppReactionTestRepository_Factory create(Provider<Settings> settingsProvider) {
    return new AppReactionTestRepository_Factory(settingsProvider);
  }

  public static AppReactionTestRepository newInstance(Settings settings) {
    return new AppReactionTestRepository(settings);
  }
}
