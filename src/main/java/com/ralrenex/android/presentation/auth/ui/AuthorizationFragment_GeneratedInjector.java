/*
 * Declares the single hook that fills an AuthorizationFragment's injected members.
 */
package com.ralrenex.android.presentation.auth.ui;

public interface AuthorizationFragment_GeneratedInjector {
  void injectAuthorizationFragment(AuthorizationFragment authorizationFragment);
}
