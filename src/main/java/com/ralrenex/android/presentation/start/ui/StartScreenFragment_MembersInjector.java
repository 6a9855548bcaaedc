/*
 * Sets StartScreenFragment's controller field: injectMembers takes one controller from the
 * provider on each call and hands it to the static injectController, which writes the field
 * directly.
 */
package com.ralrenex.android.presentation.start.ui;

import com.ralrenex.android.presentation.start.controller.StartScreenController;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills StartScreenFragment's controller field, which therefore has to stay non-private.
 */
public final class StartScreenFragment_MembersInjector implements MembersInjector<StartScreenFragment> {
  private final Provider<StartScreenController> controllerProvider;

  private StartScreenFragment_MembersInjector(
      Provider<StartScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<StartScreenFragment> create(
      Provider<StartScreenController> controllerProvider) {
    return new StartScreenFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(StartScreenFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(StartScreenFragment instance,
      StartScreenController controller) {
    // A plain field write, so the field has to be visible from this package for this line to
    // compile.
    instance.controller = controller;
  }
}
