/*
 * Binds the fragment_profile layout to typed fields: four pairs of TextInputLayout and
 * TextInputEditText, a CardView with an ImageView, four more ImageViews, a ProgressBar and a grey
 * toolbar include. inflate creates the tree and hands it to bind. bind resolves sixteen required
 * ids in a fixed order and either returns a filled binding or throws a NullPointerException naming
 * the first id not found. Every field is final and non-null after construction.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card and avatarImageView are both looked up from the root and not from the card, since
   * findChildViewById searches the whole tree below the root; each needs its own id.
   */
  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * Each container and its edit text are separate fields with separate lookups, so both need an id
   * in the layout, and a missing container fails bind even when its edit text is present.
   */
  @NonNull
  public final TextInputLayout birthDateContainer;

  @NonNull
  public final TextInputEditText birthDateEditText;

  @NonNull
  public final TextInputLayout companyNameContainer;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final ImageView decorationImg1;

  @NonNull
  public final ImageView decorationImg2;

  @NonNull
  public final ImageView decorationImg3;

  @NonNull
  public final ImageView decorationImg4;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Arguments follow the lookup order in bind, which runs alphabetically by id after rootView;
   * swapping two arguments of the same type, such as two TextInputEditTexts, would compile but
   * fill the wrong fields.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarContainer, @NonNull ImageView avatarImageView,
      @NonNull TextInputLayout birthDateContainer, @NonNull TextInputEditText birthDateEditText,
      @NonNull TextInputLayout companyNameContainer,
      @NonNull TextInputEditText companyNameEditText, @NonNull ImageView decorationImg1,
      @NonNull ImageView decorationImg2, @NonNull ImageView decorationImg3,
      @NonNull ImageView decorationImg4, @NonNull TextInputLayout firstNameContainer,
      @NonNull TextInputEditText firstNameEditText, @NonNull IncludeToolbarGreyBinding include,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameEditText,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.birthDateContainer = birthDateContainer;
    this.birthDateEditText = birthDateEditText;
    this.companyNameContainer = companyNameContainer;
    this.companyNameEditText = companyNameEditText;
    this.decorationImg1 = decorationImg1;
    this.decorationImg2 = decorationImg2;
    this.decorationImg3 = decorationImg3;
    this.decorationImg4 = decorationImg4;
    this.firstNameContainer = firstNameContainer;
    this.firstNameEditText = firstNameEditText;
    this.include = include;
    this.lastNameContainer = lastNameContainer;
    this.lastNameEditText = lastNameEditText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; a given parent only supplies
    // layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent; the root is added before bind, so a bind
    // failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block ends in a return when every lookup succeeds; any break skips the constructor and
    // falls through to the throw below, with id holding the lookup that failed.
    missingId: {
      id = R.id.avatarContainer;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.birthDateContainer;
      TextInputLayout birthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDateContainer == null) {
        break missingId;
      }

      id = R.id.birthDateEditText;
      TextInputEditText birthDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateEditText == null) {
        break missingId;
      }

      id = R.id.companyNameContainer;
      TextInputLayout companyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyNameContainer == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      TextInputEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.decorationImg1;
      ImageView decorationImg1 = ViewBindings.findChildViewById(rootView, id);
      if (decorationImg1 == null) {
        break missingId;
      }

      id = R.id.decorationImg2;
      ImageView decorationImg2 = ViewBindings.findChildViewById(rootView, id);
      if (decorationImg2 == null) {
        break missingId;
      }

      id = R.id.decorationImg3;
      ImageView decorationImg3 = ViewBindings.findChildViewById(rootView, id);
      if (decorationImg3 == null) {
        break missingId;
      }

      // Example: if the nine lookups before this one succeed and decorationImg4 is absent, the
      // break leaves id equal to R.id.decorationImg4, and the message names decorationImg4 even if
      // later views are missing too.
      id = R.id.decorationImg4;
      ImageView decorationImg4 = ViewBindings.findChildViewById(rootView, id);
      if (decorationImg4 == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.include;
      // The include's root is fetched as a plain View and passed to
      // IncludeToolbarGreyBinding.bind, which resolves the toolbar's own children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeToolbarGreyBinding binding_include = IncludeToolbarGreyBinding.bind(include);

      id = R.id.lastNameContainer;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all sixteen lookups succeeded.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // here instead of with the missing-view message.
      return new FragmentProfileBinding((ConstraintLayout) rootView, avatarContainer,
          avatarImageView, birthDateContainer, birthDateEditText, companyNameContainer,
          companyNameEditText, decorationImg1, decorationImg2, decorationImg3, decorationImg4,
          firstNameContainer, firstNameEditText, binding_include, lastNameContainer,
          lastNameEditText, progress);
    }
    // Resolves the numeric id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
