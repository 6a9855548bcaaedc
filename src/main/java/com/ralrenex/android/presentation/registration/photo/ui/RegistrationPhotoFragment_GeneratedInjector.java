/*
 * Declares the injection entry point that fills a RegistrationPhotoFragment's injected members.
 */
package com.ralrenex.android.presentation.registration.photo.ui;

public interface RegistrationPhotoFragment_GeneratedInjector {
  void injectRegistrationPhotoFragment(RegistrationPhotoFragment registrationPhotoFragment);
}
