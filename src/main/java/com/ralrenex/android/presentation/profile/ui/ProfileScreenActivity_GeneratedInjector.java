/*
 * Declares the hook through which a ProfileScreenActivity receives its injected members.
 */
package com.ralrenex.android.presentation.profile.ui;

public interface ProfileScreenActivity_GeneratedInjector {
  void injectProfileScreenActivity(ProfileScreenActivity profileScreenActivity);
}
