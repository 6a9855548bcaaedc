/*
 * Holds typed references to the seven views of the fragment_test_results layout, so callers use
 * fields instead of repeated lookups. The inflate overloads inflate the layout and pass its root
 * to bind; bind can also be called on a root that was inflated elsewhere. bind resolves each ID in
 * order and hands the included toolbar to IncludeToolbarGreyBinding.bind. It constructs the object
 * only after every lookup succeeds, so no instance ever holds a missing view. A missing ID ends in
 * a NullPointerException naming that resource.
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

public final class FragmentTestResultsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView donePlaceholder;

  /**
   * Nested binding for the included grey toolbar, built from the view with ID include rather than
   * holding that view itself.
   */
  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final TextView savingPlaceholder;

  @NonNull
  public final TextView thankPlaceholder;

  private FragmentTestResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryImageView, @NonNull MaterialButton buttonFinish,
      @NonNull MaterialButton buttonNext, @NonNull TextView donePlaceholder,
      @NonNull IncludeToolbarGreyBinding include, @NonNull TextView savingPlaceholder,
      @NonNull TextView thankPlaceholder) {
    this.rootView = rootView;
    this.batteryImageView = batteryImageView;
    this.buttonFinish = buttonFinish;
    this.buttonNext = buttonNext;
    this.donePlaceholder = donePlaceholder;
    this.include = include;
    this.savingPlaceholder = savingPlaceholder;
    this.thankPlaceholder = thankPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though attachToRoot
    // is false. Attaching by hand below puts attachment under this method's own flag. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestResultsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.batteryImageView;
      ImageView batteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryImageView == null) {
        break missingId;
      }

      id = R.id.buttonFinish;
      MaterialButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.donePlaceholder;
      TextView donePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (donePlaceholder == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A missing toolbar or toolbarTitle inside the include throws from
      // IncludeToolbarGreyBinding.bind with that inner ID, not through the break here.
      IncludeToolbarGreyBinding binding_include = IncludeToolbarGreyBinding.bind(include);

      id = R.id.savingPlaceholder;
      TextView savingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (savingPlaceholder == null) {
        break missingId;
      }

      id = R.id.thankPlaceholder;
      TextView thankPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thankPlaceholder == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentTestResultsBinding((ConstraintLayout) rootView, batteryImageView,
          buttonFinish, buttonNext, donePlaceholder, binding_include, savingPlaceholder,
          thankPlaceholder);
    }
    // Example: if buttonNext is absent, id still holds R.id.buttonNext at the break, so the
    // message names that resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
