/*
 * Turns the fragment_registration_info layout into one object holding typed references to fourteen
 * required views: text input containers paired with their edit fields, a button, a list with its
 * card, a progress bar, a text view and an included layout held as its own binding. inflate builds
 * the tree and delegates to bind, which can also wrap a root inflated elsewhere. bind looks up
 * every view in one fixed order and, on the first miss, throws a NullPointerException carrying
 * that view's resource name. A constructed instance therefore never has a null field, and the same
 * view objects stay in it for as long as the binding is kept.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout birthDateContainer;

  @NonNull
  public final TextInputEditText birthDateEditText;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final RecyclerView companiesRecyclerView;

  @NonNull
  public final CardView companiesView;

  @NonNull
  public final TextInputLayout companyNameContainer;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextInputEditText firstNameEditText;

  /**
   * A nested binding built from the included view, not the view itself; that layout's own views
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarGreyBinding include;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which passes every view after its null check; the
   * arguments are stored as given.
   */
  private FragmentRegistrationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout birthDateContainer,
      @NonNull TextInputEditText birthDateEditText, @NonNull MaterialButton buttonContinue,
      @NonNull RecyclerView companiesRecyclerView, @NonNull CardView companiesView,
      @NonNull TextInputLayout companyNameContainer,
      @NonNull TextInputEditText companyNameEditText, @NonNull TextInputLayout firstNameContainer,
      @NonNull TextInputEditText firstNameEditText, @NonNull IncludeToolbarGreyBinding include,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameEditText,
      @NonNull ProgressBar searchProgress, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.birthDateContainer = birthDateContainer;
    this.birthDateEditText = birthDateEditText;
    this.buttonContinue = buttonContinue;
    this.companiesRecyclerView = companiesRecyclerView;
    this.companiesView = companiesView;
    this.companyNameContainer = companyNameContainer;
    this.companyNameEditText = companyNameEditText;
    this.firstNameContainer = firstNameContainer;
    this.firstNameEditText = firstNameEditText;
    this.include = include;
    this.lastNameContainer = lastNameContainer;
    this.lastNameEditText = lastNameEditText;
    this.searchProgress = searchProgress;
    this.textView4 = textView4;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters for the root; attaching is left to the check
    // below, since attachToRoot is always false here.
    View root = inflater.inflate(R.layout.fragment_registration_info, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path with id still set to the ID that was looked up last.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both firstNameEditText
      // and searchProgress are absent, the seven lookups before firstNameEditText succeed and only
      // firstNameEditText is reported.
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

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.companiesRecyclerView;
      RecyclerView companiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.companiesView;
      CardView companiesView = ViewBindings.findChildViewById(rootView, id);
      if (companiesView == null) {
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
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Reached only once the included view has been found, so the nested binding is never handed
      // null.
      IncludeToolbarGreyBinding includeBinding = IncludeToolbarGreyBinding.bind(include);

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

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here even after all fourteen lookups have passed.
      return new FragmentRegistrationInfoBinding((ConstraintLayout) rootView, birthDateContainer,
          birthDateEditText, buttonContinue, companiesRecyclerView, companiesView,
          companyNameContainer, companyNameEditText, firstNameContainer, firstNameEditText,
          includeBinding, lastNameContainer, lastNameEditText, searchProgress, textView4);
    }
    // getResourceName turns the numeric ID into a readable name, so a missing textView4 gives a
    // message ending in a name of the form package:id/textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
