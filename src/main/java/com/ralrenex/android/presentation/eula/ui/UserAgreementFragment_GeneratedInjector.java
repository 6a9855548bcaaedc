/*
 * Declares the single hook that fills a UserAgreementFragment's injected members.
 */
package com.ralrenex.android.presentation.eula.ui;

public interface UserAgreementFragment_GeneratedInjector {
  void injectUserAgreementFragment(UserAgreementFragment userAgreementFragment);
}
