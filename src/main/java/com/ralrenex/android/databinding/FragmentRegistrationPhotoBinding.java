/*
 * Turns the fragment_registration_photo layout into one object holding typed references to its
 * required views: three buttons, a guideline, a card, a camera preview, an image view, a text view
 * and an included layout held as its own binding. inflate builds the view tree and passes it on to
 * bind, which can also wrap a root inflated elsewhere. bind looks the views up in a fixed order
 * and, at the first one missing, throws a NullPointerException naming it, so every field of a
 * built instance is non-null.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegistrationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonReady;

  @NonNull
  public final MaterialButton buttonRedoPhoto;

  @NonNull
  public final MaterialButton buttonTakePhoto;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds a nested binding made from the included view rather than the view itself.
   */
  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final CardView photoContainer;

  @NonNull
  public final PreviewView photoLivePreview;

  @NonNull
  public final ImageView photoTakenPreview;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller, and it passes only views that passed their null checks.
   */
  private FragmentRegistrationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonReady, @NonNull MaterialButton buttonRedoPhoto,
      @NonNull MaterialButton buttonTakePhoto, @NonNull Guideline guideline,
      @NonNull IncludeToolbarGreyBinding include, @NonNull CardView photoContainer,
      @NonNull PreviewView photoLivePreview, @NonNull ImageView photoTakenPreview,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.buttonRedoPhoto = buttonRedoPhoto;
    this.buttonTakePhoto = buttonTakePhoto;
    this.guideline = guideline;
    this.include = include;
    this.photoContainer = photoContainer;
    this.photoLivePreview = photoLivePreview;
    this.photoTakenPreview = photoTakenPreview;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the inflater never attaches here, and attaching
    // is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_registration_photo, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and leaves id holding the ID that was not found.
    missingId: {
      id = R.id.buttonReady;
      MaterialButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.buttonRedoPhoto;
      MaterialButton buttonRedoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedoPhoto == null) {
        break missingId;
      }

      id = R.id.buttonTakePhoto;
      MaterialButton buttonTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePhoto == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built only after the included view is found, so the nested binding never receives null.
      IncludeToolbarGreyBinding includeBinding = IncludeToolbarGreyBinding.bind(include);

      id = R.id.photoContainer;
      CardView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoLivePreview;
      PreviewView photoLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (photoLivePreview == null) {
        break missingId;
      }

      id = R.id.photoTakenPreview;
      ImageView photoTakenPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoTakenPreview == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException here
      // after every lookup has passed.
      return new FragmentRegistrationPhotoBinding((ConstraintLayout) rootView, buttonReady,
          buttonRedoPhoto, buttonTakePhoto, guideline, includeBinding, photoContainer,
          photoLivePreview, photoTakenPreview, textView3);
    }
    // For example, if guideline and textView3 are both absent, the three button lookups succeed
    // and only guideline is reported, as a name of the form package:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
