/*
 * Declares the one method an injector calls to fill a StageThreeCanceledDialog.
 */
package com.ralrenex.android.presentation.reaction.ui;

public interface StageThreeCanceledDialog_GeneratedInjector {
  void injectStageThreeCanceledDialog(StageThreeCanceledDialog stageThreeCanceledDialog);
}
