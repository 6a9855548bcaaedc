/*
 * Declares the one method an injector calls to fill a StageOneCanceledDialog.
 */
package com.ralrenex.android.presentation.reaction.ui;

public interface StageOneCanceledDialog_GeneratedInjector {
  void injectStageOneCanceledDialog(StageOneCanceledDialog stageOneCanceledDialog);
}
