/*
 * Binds the activity_forget_psw layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up six required children by id in a fixed order and stores them with
 * the root. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException that carries that id's resource name, so a returned binding never holds a
 * null view.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way in, and every field is set from a lookup that returned
   * non-null.
   */
  private ActivityForgetPswBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull TextView tvSend, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while a
    // given parent still supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Ids come from com.dorromex.lingshibang_fuwu.R while the layout comes from com.dorromex.product.R.
      // A lookup finds its view only when both give the same id.
      id = com.dorromex.lingshibang_fuwu.R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_password_confirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityForgetPswBinding((LinearLayout) rootView, etCode, etMobile, etPassword,
          etPasswordConfirm, tvSend, tvSubmit);
    }
    // Reached only by a break. If et_code is found but et_mobile is not, id still holds
    // et_mobile's id, and getResourceName yields its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
