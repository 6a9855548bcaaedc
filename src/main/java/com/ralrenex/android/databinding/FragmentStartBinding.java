/*
 * Turns the fragment_start layout, whose root is a DrawerLayout, into one object holding typed
 * references to its root and required child views, including an included layout held as its own
 * binding. inflate builds the tree and delegates to bind, which can also wrap a root inflated
 * elsewhere. bind looks up the child views in a fixed order and throws a NullPointerException
 * naming the first one missing. Both rootView and the public root field end up as the same
 * DrawerLayout.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton buttonStartTesting;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final IncludeToolbarWhiteBinding include;

  @NonNull
  public final ConstraintLayout navigationDrawer;

  @NonNull
  public final RecyclerView navigationRecycler;

  @NonNull
  public final ImageView placeholder;

  /**
   * Not a looked-up child but the root view itself, cast in bind, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final ProgressBar startProgress;

  @NonNull
  public final TextView versionLabelTextView;

  private FragmentStartBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton buttonStartTesting, @NonNull ImageView closeButton,
      @NonNull IncludeToolbarWhiteBinding include, @NonNull ConstraintLayout navigationDrawer,
      @NonNull RecyclerView navigationRecycler, @NonNull ImageView placeholder,
      @NonNull DrawerLayout root, @NonNull ProgressBar startProgress,
      @NonNull TextView versionLabelTextView) {
    this.rootView = rootView;
    this.buttonStartTesting = buttonStartTesting;
    this.closeButton = closeButton;
    this.include = include;
    this.navigationDrawer = navigationDrawer;
    this.navigationRecycler = navigationRecycler;
    this.placeholder = placeholder;
    this.root = root;
    this.startProgress = startProgress;
    this.versionLabelTextView = versionLabelTextView;
  }

  /**
   * Returns the view passed to bind, typed as DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the inflater never attaches, and attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and leaves id set to the missing view's ID.
    missingId: {
      id = R.id.buttonStartTesting;
      MaterialButton buttonStartTesting = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartTesting == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeToolbarWhiteBinding includeBinding = IncludeToolbarWhiteBinding.bind(include);

      id = R.id.navigationDrawer;
      ConstraintLayout navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.navigationRecycler;
      RecyclerView navigationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecycler == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // No lookup and no null check: root is the root view itself cast to DrawerLayout. Because
      // this cast runs before startProgress and versionLabelTextView are checked, a root of
      // another type throws ClassCastException here, ahead of any report about those two views.
      DrawerLayout root = (DrawerLayout) rootView;

      id = R.id.startProgress;
      ProgressBar startProgress = ViewBindings.findChildViewById(rootView, id);
      if (startProgress == null) {
        break missingId;
      }

      id = R.id.versionLabelTextView;
      TextView versionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionLabelTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both the private field and root refer to one
      // object.
      return new FragmentStartBinding((DrawerLayout) rootView, buttonStartTesting, closeButton,
          includeBinding, navigationDrawer, navigationRecycler, placeholder, root, startProgress,
          versionLabelTextView);
    }
    // If only versionLabelTextView is absent, every earlier lookup and the cast succeed, and the
    // message ends with a name of the form package:id/versionLabelTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
