package com.ralrenex.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of RalreNexApp. It owns the SingletonC component, built lazily on first use, and
 * injects the application's fields once, in onCreate before the super call.
 */
public abstract class Hilt_RalreNexApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so a second call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  /**
   * The manager calls this supplier the first time the component is requested and keeps the
   * result; the injection in onCreate is that first request.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is the context every @ApplicationContext binding receives.
      return DaggerRalreNexApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RalreNexApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate, so they are already set when code reached from
    // that call reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because RalreNexApp is the one class that extends this base.
      ((RalreNexApp_GeneratedInjector) generatedComponent()).injectRalreNexApp(UnsafeCasts.<RalreNexApp>unsafeCast(this));
    }
  }
}
