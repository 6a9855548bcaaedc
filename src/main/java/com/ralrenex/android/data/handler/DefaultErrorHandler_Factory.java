/*
 * Builds DefaultErrorHandler objects under Dagger's Factory contract from a ResourceManager and an
 * Android Context, each taken from its own provider. create stores the two providers, get resolves
 * them, and newInstance passes the values to the handler constructor.
 */
package com.ralrenex.android.data.handler;

import android.content.Context;

import com.ralrenex.android.domain.tools.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultErrorHandler_Factory implements Factory<DefaultErrorHandler> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Context> contextProvider;

  private DefaultErrorHandler_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<Context> contextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultErrorHandler get() {
    // Both providers are queried on every call, the resource manager before the context, and a new
    // handler is returned each time.
    return newInstance(resourceManagerProvider.get(), contextProvider.get());
  }

  public static DefaultErrorHandler_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<Context> contextProvider) {
    return new DefaultErrorHandler_Factory(resourceManagerProvider, contextProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a handler without going through
   * the providers.
   */
  public static DefaultErrorHandler newInstance(ResourceManager resourceManager, Context context) {
    return new DefaultErrorHandler(resourceManager, context);
  }
}
