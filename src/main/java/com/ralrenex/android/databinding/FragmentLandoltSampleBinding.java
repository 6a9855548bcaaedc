/*
 * Binds the fragment_landolt_sample layout to four typed fields: a nested toolbar binding, a
 * RecyclerView, a TextView and a MaterialButton. inflate creates the tree and passes it to bind,
 * which checks each id in order and either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLandoltSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final RecyclerView ringsRecyclerView;

  @NonNull
  public final TextView rulesBlock1;

  @NonNull
  public final MaterialButton startButton;

  private FragmentLandoltSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarGreyBinding include, @NonNull RecyclerView ringsRecyclerView,
      @NonNull TextView rulesBlock1, @NonNull MaterialButton startButton) {
    this.rootView = rootView;
    this.include = include;
    this.ringsRecyclerView = ringsRecyclerView;
    this.rulesBlock1 = rulesBlock1;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandoltSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandoltSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; a given parent only
    // supplies layout parameters, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.fragment_landolt_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandoltSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The check order is include, ringsRecyclerView, rulesBlock1, startButton; if the first two
    // are found but rulesBlock1 is not, id is left as R.id.rulesBlock1 and that name is reported.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The toolbar include is bound through its own binding class, so its children are reached
      // through the include field instead of directly.
      IncludeToolbarGreyBinding binding_include = IncludeToolbarGreyBinding.bind(include);

      id = R.id.ringsRecyclerView;
      RecyclerView ringsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ringsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rulesBlock1;
      TextView rulesBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock1 == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type fails here with a
      // ClassCastException.
      return new FragmentLandoltSampleBinding((ConstraintLayout) rootView, binding_include,
          ringsRecyclerView, rulesBlock1, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
