/*
 * Binds the item_navigation_drawer layout, a FrameLayout holding one text view, to a typed field.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up the text by ID
 * and throws a NullPointerException naming that ID if it is missing.
 */
package com.ralrenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrenex.android.R;

public final class ItemNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView navigationDrawerItemText;

  private ItemNavigationDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView navigationDrawerItemText) {
    this.rootView = rootView;
    this.navigationDrawerItemText = navigationDrawerItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachment waits on attachToParent, which
    // must not be true with a null parent.
    View root = inflater.inflate(R.layout.item_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationDrawerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.navigationDrawerItemText;
      TextView navigationDrawerItemText = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerItemText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemNavigationDrawerBinding((FrameLayout) rootView, navigationDrawerItemText);
    }
    // Reached only when navigationDrawerItemText is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
