/*
 * Wraps the activity_ceshi layout, whose root is a ConstraintLayout with no child views exposed,
 * so bind only checks the root and casts it.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityCeshiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCeshiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCeshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCeshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ceshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCeshiBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException whose message is just "rootView". A root of
    // any type other than ConstraintLayout fails instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCeshiBinding((ConstraintLayout) rootView);
  }
}
