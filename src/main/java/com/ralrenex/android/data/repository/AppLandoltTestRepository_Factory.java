/*
 * Supplies AppLandoltTestRepository objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.ralrenex.android.data.repository;

import dagger.internal.Factory;

public final class AppLandoltTestRepository_Factory implements Factory<AppLandoltTestRepository> {
  @Override
  public AppLandoltTestRepository get() {
    // Only the factory is shared; each call still builds a new repository.
    return newInstance();
  }

  public static AppLandoltTestRepository_Factory create() {
    // Every call returns the same factory, which the JVM creates lazily when the holder class is
    // first used.
    return InstanceHolder.INSTANCE;
  }

  public static AppLandoltTestRepository newInstance() {
    return new AppLandoltTestRepository();
  }

  private static final class InstanceHolder {
    static final AppLandoltTestRepository_Factory INSTANCE = new AppLandoltTestRepository_Factory();
  }
}
