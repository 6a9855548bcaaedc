/*
 * Declares the one method an injector calls to fill a RegistrationInfoFragment.
 */
package com.ralrenex.android.presentation.registration.info.ui;

public interface RegistrationInfoFragment_GeneratedInjector {
  void injectRegistrationInfoFragment(RegistrationInfoFragment registrationInfoFragment);
}
