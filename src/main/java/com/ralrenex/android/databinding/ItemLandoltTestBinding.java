/*
 * Binds the item_landolt_test layout to typed fields for a circle image, a strain overlay image
 * and two overlay views. The inflate overloads inflate the layout and call bind. bind looks up
 * landoltCircle, casts the root, and then looks up the three overlays in order. The first missing
 * ID raises a NullPointerException naming it.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;

public final class ItemLandoltTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landoltCircle;

  /**
   * The same object as rootView and getRoot(); bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView strainOverlay;

  /**
   * Typed only as View, so any view type carrying this ID satisfies the binding; the same holds
   * for visitedOverlay.
   */
  @NonNull
  public final View tappedOverlay;

  @NonNull
  public final View visitedOverlay;

  private ItemLandoltTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landoltCircle, @NonNull ConstraintLayout root,
      @NonNull ImageView strainOverlay, @NonNull View tappedOverlay,
      @NonNull View visitedOverlay) {
    this.rootView = rootView;
    this.landoltCircle = landoltCircle;
    this.root = root;
    this.strainOverlay = strainOverlay;
    this.tappedOverlay = tappedOverlay;
    this.visitedOverlay = visitedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandoltTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandoltTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_landolt_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandoltTestBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.landoltCircle;
      ImageView landoltCircle = ViewBindings.findChildViewById(rootView, id);
      if (landoltCircle == null) {
        break missingId;
      }

      // The root itself is not searched by ID. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException after landoltCircle is found but before the overlays are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.strainOverlay;
      ImageView strainOverlay = ViewBindings.findChildViewById(rootView, id);
      if (strainOverlay == null) {
        break missingId;
      }

      id = R.id.tappedOverlay;
      View tappedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tappedOverlay == null) {
        break missingId;
      }

      id = R.id.visitedOverlay;
      View visitedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (visitedOverlay == null) {
        break missingId;
      }

      return new ItemLandoltTestBinding((ConstraintLayout) rootView, landoltCircle, root,
          strainOverlay, tappedOverlay, visitedOverlay);
    }
    // Example: if strainOverlay is absent, id holds R.id.strainOverlay here, and tappedOverlay and
    // visitedOverlay are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
