/*
 * Holds typed references to the views of the fragment_landolt_rules layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind, and bind alone can be used on a tree that already exists. bind looks up every required id
 * under the root, wraps the include with its own binding, and builds the instance through the
 * private constructor. A missing view stops construction with a NullPointerException naming the
 * first id not found, so a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once construction succeeds.
 */
public final class FragmentLandoltRulesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chosenImagePreview;

  /**
   * Not a raw view but a nested binding built from the included layout's root, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final ImageView landoltSample;

  @NonNull
  public final ImageView landoltSample1;

  @NonNull
  public final ImageView landoltSample2;

  @NonNull
  public final ImageView landoltSample3;

  @NonNull
  public final ImageView landoltSample4;

  @NonNull
  public final ImageView landoltSample5;

  @NonNull
  public final ImageView landoltSample6;

  @NonNull
  public final RecyclerView ringsSampleRecyclerView;

  @NonNull
  public final TextView rulesBlock1;

  @NonNull
  public final TextView rulesBlock22;

  @NonNull
  public final TextView rulesBlock3;

  @NonNull
  public final TextView rulesBlock4;

  @NonNull
  public final TextView rulesBlock5;

  @NonNull
  public final TextView rulesBlockWithTarget;

  @NonNull
  public final MaterialButton startButton;

  /**
   * Looked up as a plain View, so the layout may use any view class for this id and nothing
   * view-specific is available without a cast.
   */
  @NonNull
  public final View tappedOverlay1;

  @NonNull
  public final View tappedOverlay2;

  @NonNull
  public final ImageView targetImageView;

  @NonNull
  public final ImageView targetImageViewArrow;

  @NonNull
  public final ImageView targetImageViewChosen;

  @NonNull
  public final ImageView targetImageViewUnchosen;

  /**
   * Only stores references and runs no checks of its own; its arguments arrive in the same order
   * bind looks the views up, so swapping two arguments of the same type would still compile but
   * fill the wrong fields.
   */
  private FragmentLandoltRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chosenImagePreview, @NonNull IncludeToolbarGreyBinding include,
      @NonNull ImageView landoltSample, @NonNull ImageView landoltSample1,
      @NonNull ImageView landoltSample2, @NonNull ImageView landoltSample3,
      @NonNull ImageView landoltSample4, @NonNull ImageView landoltSample5,
      @NonNull ImageView landoltSample6, @NonNull RecyclerView ringsSampleRecyclerView,
      @NonNull TextView rulesBlock1, @NonNull TextView rulesBlock22, @NonNull TextView rulesBlock3,
      @NonNull TextView rulesBlock4, @NonNull TextView rulesBlock5,
      @NonNull TextView rulesBlockWithTarget, @NonNull MaterialButton startButton,
      @NonNull View tappedOverlay1, @NonNull View tappedOverlay2, @NonNull ImageView targetImageView,
      @NonNull ImageView targetImageViewArrow, @NonNull ImageView targetImageViewChosen,
      @NonNull ImageView targetImageViewUnchosen) {
    this.rootView = rootView;
    this.chosenImagePreview = chosenImagePreview;
    this.include = include;
    this.landoltSample = landoltSample;
    this.landoltSample1 = landoltSample1;
    this.landoltSample2 = landoltSample2;
    this.landoltSample3 = landoltSample3;
    this.landoltSample4 = landoltSample4;
    this.landoltSample5 = landoltSample5;
    this.landoltSample6 = landoltSample6;
    this.ringsSampleRecyclerView = ringsSampleRecyclerView;
    this.rulesBlock1 = rulesBlock1;
    this.rulesBlock22 = rulesBlock22;
    this.rulesBlock3 = rulesBlock3;
    this.rulesBlock4 = rulesBlock4;
    this.rulesBlock5 = rulesBlock5;
    this.rulesBlockWithTarget = rulesBlockWithTarget;
    this.startButton = startButton;
    this.tappedOverlay1 = tappedOverlay1;
    this.tappedOverlay2 = tappedOverlay2;
    this.targetImageView = targetImageView;
    this.targetImageViewArrow = targetImageViewArrow;
    this.targetImageViewChosen = targetImageViewChosen;
    this.targetImageViewUnchosen = targetImageViewUnchosen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root have no container to build layout
   * parameters from and are dropped; the result is left unattached.
   */
  @NonNull
  public static FragmentLandoltRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout parameters during inflation; attaching
   * is a separate step below.
   */
  @NonNull
  public static FragmentLandoltRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the layout's own root, which bind
    // needs; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_landolt_rules, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null; the root is added
    // before bind runs, so if bind throws, the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandoltRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block has two exits: the return at its end when every lookup succeeds, or a
    // break that falls through to the throw below with id still holding the failed lookup.
    missingId: {
      // id is set before each lookup so the code after the block can report the right view; the
      // checks run in this fixed order, so when several views are absent only the first one here
      // is named.
      id = R.id.chosenImagePreview;
      ImageView chosenImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (chosenImagePreview == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout's root is fetched as a plain View and then handed to
      // IncludeToolbarGreyBinding.bind, which resolves its children instead of this block.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeToolbarGreyBinding binding_include = IncludeToolbarGreyBinding.bind(include);

      id = R.id.landoltSample;
      ImageView landoltSample = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample == null) {
        break missingId;
      }

      id = R.id.landoltSample1;
      ImageView landoltSample1 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample1 == null) {
        break missingId;
      }

      id = R.id.landoltSample2;
      ImageView landoltSample2 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample2 == null) {
        break missingId;
      }

      id = R.id.landoltSample3;
      ImageView landoltSample3 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample3 == null) {
        break missingId;
      }

      // Example: if the six lookups before this one all return views and this one returns null,
      // the break leaves id equal to R.id.landoltSample4, and the exception message ends with that
      // id's resource name.
      id = R.id.landoltSample4;
      ImageView landoltSample4 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample4 == null) {
        break missingId;
      }

      id = R.id.landoltSample5;
      ImageView landoltSample5 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample5 == null) {
        break missingId;
      }

      id = R.id.landoltSample6;
      ImageView landoltSample6 = ViewBindings.findChildViewById(rootView, id);
      if (landoltSample6 == null) {
        break missingId;
      }

      id = R.id.ringsSampleRecyclerView;
      RecyclerView ringsSampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ringsSampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.rulesBlock1;
      TextView rulesBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock1 == null) {
        break missingId;
      }

      id = R.id.rulesBlock22;
      TextView rulesBlock22 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock22 == null) {
        break missingId;
      }

      id = R.id.rulesBlock3;
      TextView rulesBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock3 == null) {
        break missingId;
      }

      id = R.id.rulesBlock4;
      TextView rulesBlock4 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock4 == null) {
        break missingId;
      }

      id = R.id.rulesBlock5;
      TextView rulesBlock5 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlock5 == null) {
        break missingId;
      }

      id = R.id.rulesBlockWithTarget;
      TextView rulesBlockWithTarget = ViewBindings.findChildViewById(rootView, id);
      if (rulesBlockWithTarget == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tappedOverlay1;
      View tappedOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (tappedOverlay1 == null) {
        break missingId;
      }

      id = R.id.tappedOverlay2;
      View tappedOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (tappedOverlay2 == null) {
        break missingId;
      }

      id = R.id.targetImageView;
      ImageView targetImageView = ViewBindings.findChildViewById(rootView, id);
      if (targetImageView == null) {
        break missingId;
      }

      id = R.id.targetImageViewArrow;
      ImageView targetImageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (targetImageViewArrow == null) {
        break missingId;
      }

      id = R.id.targetImageViewChosen;
      ImageView targetImageViewChosen = ViewBindings.findChildViewById(rootView, id);
      if (targetImageViewChosen == null) {
        break missingId;
      }

      id = R.id.targetImageViewUnchosen;
      ImageView targetImageViewUnchosen = ViewBindings.findChildViewById(rootView, id);
      if (targetImageViewUnchosen == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast requires a ConstraintLayout root, and
      // any other root type fails here with a ClassCastException instead of the missing-view
      // message.
      return new FragmentLandoltRulesBinding((ConstraintLayout) rootView, chosenImagePreview,
          binding_include, landoltSample, landoltSample1, landoltSample2, landoltSample3,
          landoltSample4, landoltSample5, landoltSample6, ringsSampleRecyclerView, rulesBlock1,
          rulesBlock22, rulesBlock3, rulesBlock4, rulesBlock5, rulesBlockWithTarget, startButton,
          tappedOverlay1, tappedOverlay2, targetImageView, targetImageViewArrow,
          targetImageViewChosen, targetImageViewUnchosen);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
