/*
 * Fills a RegistrationInfoFragment's controller field through Dagger member injection:
 * injectMembers pulls one RegistrationInfoScreenController from the stored provider and hands it
 * to injectController, which assigns it.
 */
package com.ralrenex.android.presentation.registration.info.ui;

import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationInfoFragment_MembersInjector implements MembersInjector<RegistrationInfoFragment> {
  private final Provider<RegistrationInfoScreenController> controllerProvider;

  private RegistrationInfoFragment_MembersInjector(
      Provider<RegistrationInfoScreenController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<RegistrationInfoFragment> create(
      Provider<RegistrationInfoScreenController> controllerProvider) {
    return new RegistrationInfoFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(RegistrationInfoFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so a controller already resolved elsewhere can be assigned directly; the fragment's
  // controller field must not be private for this same-package write to compile.
  public static void injectController(RegistrationInfoFragment instance,
      RegistrationInfoScreenController controller) {
    instance.controller = controller;
  }
}
