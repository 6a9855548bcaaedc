/*
 * Binds the fragment_landolt_test layout to typed fields: a CameraX PreviewView, a RecyclerView,
 * two TextViews, a MaterialButton and a blue toolbar include. inflate creates the tree and passes
 * it to bind, which checks the ids in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first missing id. The root layout appears twice, as the private
 * rootView behind getRoot and as the public field root, and both hold the same object.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLandoltTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPlaceholder;

  @NonNull
  public final TextView generationPlaceholder;

  @NonNull
  public final IncludeToolbarBlueBinding include;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Same object as rootView and as the value of getRoot, offered as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView testRecyclerView;

  @NonNull
  public final PreviewView videoPreview;

  private FragmentLandoltTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPlaceholder, @NonNull TextView generationPlaceholder,
      @NonNull IncludeToolbarBlueBinding include, @NonNull MaterialButton nextButton,
      @NonNull ConstraintLayout root, @NonNull RecyclerView testRecyclerView,
      @NonNull PreviewView videoPreview) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.generationPlaceholder = generationPlaceholder;
    this.include = include;
    this.nextButton = nextButton;
    this.root = root;
    this.testRecyclerView = testRecyclerView;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandoltTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandoltTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root and not the parent; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_landolt_test, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandoltTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if emptyPlaceholder and generationPlaceholder are found but the include is not, id
    // is left as R.id.include when the break falls through to the throw.
    missingId: {
      id = R.id.emptyPlaceholder;
      TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.generationPlaceholder;
      TextView generationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (generationPlaceholder == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's children are resolved by IncludeToolbarBlueBinding.bind, not by this block.
      IncludeToolbarBlueBinding binding_include = IncludeToolbarBlueBinding.bind(include);

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Taken by casting rootView instead of by lookup, because ViewBindings.findChildViewById
      // searches only below the view it is given; it needs no null check, but a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.testRecyclerView;
      RecyclerView testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      // The binding only holds this camera preview view; nothing here starts or binds a camera.
      PreviewView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new FragmentLandoltTestBinding((ConstraintLayout) rootView, emptyPlaceholder,
          generationPlaceholder, binding_include, nextButton, root, testRecyclerView, videoPreview);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
