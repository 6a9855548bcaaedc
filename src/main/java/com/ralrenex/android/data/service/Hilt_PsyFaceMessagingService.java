package com.ralrenex.android.data.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of PsyFaceMessagingService. Its ServiceC component is created on first use from the
 * application's component, and the service's fields are injected once, in onCreate.
 */
public abstract class Hilt_PsyFaceMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock; volatile lets the unlocked first check see a fully
   * built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PsyFaceMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are set before the base service's own
    // start-up runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable hook, called at most once, from componentManager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Runs once per instance; later calls are no-ops.
    if (!injected) {
      injected = true;
      // Safe only because PsyFaceMessagingService is the one class that extends this base.
      ((PsyFaceMessagingService_GeneratedInjector) this.generatedComponent()).injectPsyFaceMessagingService(UnsafeCasts.<PsyFaceMessagingService>unsafeCast(this));
    }
  }
}
