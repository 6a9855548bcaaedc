/*
 * Fills an AuthorizationFragment's controller field: injectMembers pulls one
 * AuthorizationController from the provider and passes it to the static injectController, which
 * assigns it directly.
 */
package com.ralrenex.android.presentation.auth.ui;

import com.ralrenex.android.presentation.auth.controller.AuthorizationController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthorizationFragment_MembersInjector implements MembersInjector<AuthorizationFragment> {
  private final Provider<AuthorizationController> controllerProvider;

  private AuthorizationFragment_MembersInjector(
      Provider<AuthorizationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AuthorizationFragment> create(
      Provider<AuthorizationController> controllerProvider) {
    return new AuthorizationFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(AuthorizationFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice may replace
    // its controller, depending on the provider's scope.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(AuthorizationFragment instance,
      AuthorizationController controller) {
    // This is a direct field write, so the fragment's controller field must stay non-private and
    // visible within this package.
    instance.controller = controller;
  }
}
