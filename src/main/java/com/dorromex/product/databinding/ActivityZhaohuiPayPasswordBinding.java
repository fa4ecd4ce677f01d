/*
 * Binds the activity_zhaohui_pay_password layout, exposing only its LinearLayout root. With no
 * child views to look up, bind checks the root for null itself, throwing NullPointerException with
 * the message rootView, and otherwise casts it.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityZhaohuiPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityZhaohuiPayPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaohuiPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaohuiPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhaohui_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaohuiPayPasswordBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast unchanged, since casting null
    // succeeds in Java, and getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is a view other than a LinearLayout.
    return new ActivityZhaohuiPayPasswordBinding((LinearLayout) rootView);
  }
}
