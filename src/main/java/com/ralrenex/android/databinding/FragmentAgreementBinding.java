/*
 * Binds the fragment_agreement layout to typed fields. inflate loads the layout without attaching
 * it, adds it to the parent if asked, and then hands the root to bind. bind looks up the two
 * buttons and the text view by id. bind either returns a binding whose fields are all non-null or
 * throws, so callers never null-check the fields. The root is cast to ConstraintLayout, so a
 * layout with another root type fails at that cast.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_agreement: the agreement text and the two answer buttons.
 */
public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAgree;

  @NonNull
  public final MaterialButton buttonDisagree;

  @NonNull
  public final TextView eulaTextView;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAgree, @NonNull MaterialButton buttonDisagree,
      @NonNull TextView eulaTextView) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonDisagree = buttonDisagree;
    this.eulaTextView = eulaTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent's layout params still apply but the
    // view is added only once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both buttons are absent the message names buttonAgree.
      id = R.id.buttonAgree;
      MaterialButton buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonDisagree;
      MaterialButton buttonDisagree = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisagree == null) {
        break missingId;
      }

      id = R.id.eulaTextView;
      TextView eulaTextView = ViewBindings.findChildViewById(rootView, id);
      if (eulaTextView == null) {
        break missingId;
      }

      return new FragmentAgreementBinding((ConstraintLayout) rootView, buttonAgree, buttonDisagree,
          eulaTextView);
    }
    // getResourceName turns the int id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
