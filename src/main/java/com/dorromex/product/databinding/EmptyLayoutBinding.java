/*
 * Binds the empty_layout layout, exposing a TextView and an ImageView found by id, plus
 * llEmpeyData. Unlike the other two fields, llEmpeyData is not looked up: bind reuses the root, so
 * llEmpeyData and getRoot() return the same LinearLayout. Only the two id lookups can fail, and
 * the first missing one is reported.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatusTextView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The same object as rootView, set from the cast root and not from findViewById.
   */
  @NonNull
  public final LinearLayout llEmpeyData;

  private EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyStatusTextView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llEmpeyData) {
    this.rootView = rootView;
    this.emptyStatusTextView = emptyStatusTextView;
    this.ivNoData = ivNoData;
    this.llEmpeyData = llEmpeyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both ids come from com.dorromex.product.R. emptyStatusTextView is checked before ivNoData, so
   * when both are absent the message names emptyStatusTextView.
   */
  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.emptyStatusTextView;
      TextView emptyStatusTextView = rootView.findViewById(id);
      if (emptyStatusTextView == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout; no null check is needed
      // because this is the argument itself.
      LinearLayout llEmpeyData = (LinearLayout) rootView;

      return new EmptyLayoutBinding((LinearLayout) rootView, emptyStatusTextView, ivNoData,
          llEmpeyData);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
