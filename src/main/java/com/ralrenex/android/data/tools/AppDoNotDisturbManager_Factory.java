/*
 * Supplies AppDoNotDisturbManager objects to Dagger, building each from an Android Context that
 * the stored provider resolves when get is called.
 */
package com.ralrenex.android.data.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppDoNotDisturbManager_Factory implements Factory<AppDoNotDisturbManager> {
  private final Provider<Context> contextProvider;

  private AppDoNotDisturbManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDoNotDisturbManager get() {
    // The context is looked up on every call, and a new manager is returned each time.
    return newInstance(contextProvider.get());
  }

  public static AppDoNotDisturbManager_Factory create(Provider<Context> contextProvider) {
    return new AppDoNotDisturbManager_Factory(contextProvider);
  }

  public static AppDoNotDisturbManager newInstance(Context context) {
    return new AppDoNotDisturbManager(context);
  }
}
