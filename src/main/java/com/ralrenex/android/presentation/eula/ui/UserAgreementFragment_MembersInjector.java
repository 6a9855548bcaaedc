/*
 * Fills a UserAgreementFragment's controller field with an EulaScreenController taken from the
 * provider: injectMembers does the lookup and the static injectController does the plain
 * assignment.
 */
package com.ralrenex.android.presentation.eula.ui;

import com.ralrenex.android.presentation.eula.controller.EulaScreenController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserAgreementFragment_MembersInjector implements MembersInjector<UserAgreementFragment> {
  private final Provider<EulaScreenController> controllerProvider;

  private UserAgreementFragment_MembersInjector(
      Provider<EulaScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<UserAgreementFragment> create(
      Provider<EulaScreenController> controllerProvider) {
    return new UserAgreementFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(UserAgreementFragment instance) {
    // The controller is looked up on each injection, and nothing here caches it between calls.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(UserAgreementFragment instance,
      EulaScreenController controller) {
    // Writes the field directly, so the fragment's controller field must not be private.
    instance.controller = controller;
  }
}
