/*
 * Supplies AppResourceManager objects to Dagger, building each from app Resources that the stored
 * provider resolves when get is called.
 */
package com.ralrenex.android.data.tools;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppResourceManager_Factory implements Factory<AppResourceManager> {
  private final Provider<Resources> resourcesProvider;

  private AppResourceManager_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AppResourceManager get() {
    // Resources are looked up on every call, and a new manager is returned each time.
    return newInstance(resourcesProvider.get());
  }

  public static AppResourceManager_Factory create(Provider<Resources> resourcesProvider) {
    return new AppResourceManager_Factory(resourcesProvider);
  }

  public static AppResourceManager newInstance(Resources resources) {
    return new AppResourceManager(resources);
  }
}
