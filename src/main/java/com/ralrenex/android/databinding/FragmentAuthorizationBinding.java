/*
 * Binds the fragment_authorization layout to typed fields for its two buttons and its progress
 * bar. Both inflate overloads end in bind, which resolves every view by id before building the
 * binding. A missing view stops binding with a NullPointerException rather than leaving a null
 * field.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_authorization: the Google sign-in button, the photo login button and the sign-in progress.
 */
public final class FragmentAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final ProgressBar progress;

  private FragmentAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonSignIn,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonSignIn = buttonSignIn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand gives the root the parent's layout params without
    // a double add.
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    // A true attachToParent with a null parent cannot work here, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order: a layout lacking both buttonLogin and progress reports buttonLogin.
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentAuthorizationBinding((ConstraintLayout) rootView, buttonLogin, buttonSignIn,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, such as a package-qualified id, not the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
