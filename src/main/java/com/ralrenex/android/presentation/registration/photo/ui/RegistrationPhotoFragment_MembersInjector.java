/*
 * Fills the controller field of a RegistrationPhotoFragment: injectMembers pulls one controller
 * from the provider and passes it to injectController, which assigns it directly.
 */
package com.ralrenex.android.presentation.registration.photo.ui;

import com.ralrenex.android.presentation.registration.photo.controller.RegistrationPhotoScreenController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationPhotoFragment_MembersInjector implements MembersInjector<RegistrationPhotoFragment> {
  private final Provider<RegistrationPhotoScreenController> controllerProvider;

  private RegistrationPhotoFragment_MembersInjector(
      Provider<RegistrationPhotoScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<RegistrationPhotoFragment> create(
      Provider<RegistrationPhotoScreenController> controllerProvider) {
    return new RegistrationPhotoFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(RegistrationPhotoFragment instance) {
    // The provider is asked on every injection, so injecting the same fragment twice replaces its
    // controller with whatever the provider returns next.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(RegistrationPhotoFragment instance,
      RegistrationPhotoScreenController controller) {
    // This direct field write compiles only while controller stays non-private and visible in this
    // package.
    instance.controller = controller;
  }
}
