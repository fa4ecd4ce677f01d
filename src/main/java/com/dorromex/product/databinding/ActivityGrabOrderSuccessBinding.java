/*
 * Binds the activity_grab_order_success layout. inflate builds the tree from that layout and
 * passes its root to bind, which looks up two required Buttons, btnCallPhone then btnOrderList,
 * and keeps them with the root in final fields. A missing Button makes bind throw a
 * NullPointerException naming its id instead of returning.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityGrabOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallPhone;

  @NonNull
  public final Button btnOrderList;

  private ActivityGrabOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallPhone, @NonNull Button btnOrderList) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.btnOrderList = btnOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the layout root,
    // not parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_grab_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both Buttons are absent the message names btnCallPhone.
      id = com.dorromex.lingshibang_fuwu.R.id.btnCallPhone;
      Button btnCallPhone = rootView.findViewById(id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.btnOrderList;
      Button btnOrderList = rootView.findViewById(id);
      if (btnOrderList == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityGrabOrderSuccessBinding((LinearLayout) rootView, btnCallPhone,
          btnOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
