/*
 * Sets the single controller field of a ProfileScreenFragment. injectMembers fetches one
 * controller per call from the provider and writes it through the static injectController, which
 * callers can also use directly with their own controller.
 */
package com.ralrenex.android.presentation.profile.ui;

import com.ralrenex.android.presentation.profile.controller.ProfileScreenController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileScreenFragment_MembersInjector implements MembersInjector<ProfileScreenFragment> {
  private final Provider<ProfileScreenController> controllerProvider;

  private ProfileScreenFragment_MembersInjector(
      Provider<ProfileScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ProfileScreenFragment> create(
      Provider<ProfileScreenController> controllerProvider) {
    return new ProfileScreenFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ProfileScreenFragment instance) {
    // A fresh get() per injection means injecting the same fragment twice replaces the earlier
    // controller with whatever the provider returns now.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so that field must be visible from this package and
   * cannot be private.
   */
  public static void injectController(ProfileScreenFragment instance,
      ProfileScreenController controller) {
    instance.controller = controller;
  }
}
