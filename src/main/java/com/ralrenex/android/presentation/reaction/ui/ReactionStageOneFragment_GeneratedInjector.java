/*
 * Declares the one method an injector calls to fill a ReactionStageOneFragment.
 */
package com.ralrenex.android.presentation.reaction.ui;

public interface ReactionStageOneFragment_GeneratedInjector {
  void injectReactionStageOneFragment(ReactionStageOneFragment reactionStageOneFragment);
}
