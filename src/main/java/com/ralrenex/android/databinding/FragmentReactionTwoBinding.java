/*
 * Turns the fragment_reaction_two layout into one object holding typed references to its five
 * required child views, including an included layout held as its own binding. inflate creates the
 * view tree and passes it on to bind, which can also be called on a root inflated elsewhere. bind
 * looks up each view in turn, and the first one missing ends the lookups with a
 * NullPointerException naming that ID, so a constructed binding has no null fields.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentReactionTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedTextView;

  @NonNull
  public final IncludeToolbarTimerBinding include;

  @NonNull
  public final TextView stageOneRules;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final ImageView targetImageView;

  /**
   * Private; bind supplies every argument after checking that each one was found.
   */
  private FragmentReactionTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completedTextView, @NonNull IncludeToolbarTimerBinding include,
      @NonNull TextView stageOneRules, @NonNull MaterialButton startButton,
      @NonNull ImageView targetImageView) {
    this.rootView = rootView;
    this.completedTextView = completedTextView;
    this.include = include;
    this.stageOneRules = stageOneRules;
    this.startButton = startButton;
    this.targetImageView = targetImageView;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so nothing is attached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_reaction_two, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here, skipping the return so that id names the missing view.
    missingId: {
      id = R.id.completedTextView;
      TextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeToolbarTimerBinding includeBinding = IncludeToolbarTimerBinding.bind(include);

      id = R.id.stageOneRules;
      TextView stageOneRules = ViewBindings.findChildViewById(rootView, id);
      if (stageOneRules == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.targetImageView;
      ImageView targetImageView = ViewBindings.findChildViewById(rootView, id);
      if (targetImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new FragmentReactionTwoBinding((ConstraintLayout) rootView, completedTextView,
          includeBinding, stageOneRules, startButton, targetImageView);
    }
    // getResourceName turns the numeric ID into a readable name, for example one of the form
    // package:id/startButton when only startButton is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
