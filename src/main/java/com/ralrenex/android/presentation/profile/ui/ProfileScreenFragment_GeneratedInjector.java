/*
 * Declares the hook through which a ProfileScreenFragment receives its injected members.
 */
package com.ralrenex.android.presentation.profile.ui;

public interface ProfileScreenFragment_GeneratedInjector {
  void injectProfileScreenFragment(ProfileScreenFragment profileScreenFragment);
}
