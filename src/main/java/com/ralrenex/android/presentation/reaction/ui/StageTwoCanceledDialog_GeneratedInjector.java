/*
 * Declares the one method an injector calls to fill a StageTwoCanceledDialog.
 */
package com.ralrenex.android.presentation.reaction.ui;

public interface StageTwoCanceledDialog_GeneratedInjector {
  void injectStageTwoCanceledDialog(StageTwoCanceledDialog stageTwoCanceledDialog);
}
