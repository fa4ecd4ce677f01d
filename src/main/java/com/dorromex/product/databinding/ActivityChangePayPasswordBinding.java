/*
 * Binds the activity_change_pay_password layout, which exposes a single child, a LinearLayout with
 * id click_forget_password, beneath a LinearLayout root. Both inflate overloads end in bind, so
 * every instance that is built holds a non-null child.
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

public final class ActivityChangePayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickForgetPassword;

  private ActivityChangePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickForgetPassword) {
    this.rootView = rootView;
    this.clickForgetPassword = clickForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's top view. Any attaching is done afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.click_forget_password;
      // findViewById searches rootView and all of its descendants, so this child may sit at any
      // depth in the layout.
      LinearLayout clickForgetPassword = rootView.findViewById(id);
      if (clickForgetPassword == null) {
        break missingId;
      }

      // Two LinearLayouts are involved: the one cast here is the root passed in, and the other is
      // the child found above.
      return new ActivityChangePayPasswordBinding((LinearLayout) rootView, clickForgetPassword);
    }
    // The only id that can reach this line is click_forget_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
