/*
 * Binds the views of a layout with a LinearLayout root: five EditText fields and four TextViews.
 * inflate produces the view tree and hands it to bind. bind locates the nine ids one after another
 * and constructs the binding only if none is missing; otherwise it throws with the resource name
 * of the first missing one. Callers read and write the inputs through the public final references,
 * and the class stores no values of its own.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields expose the views themselves, so reading their text gives whatever is on
   * screen at the moment of the call.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final TextView tvBanquan;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYisi;

  /**
   * Parameter order must match the order in which bind passes the looked-up views. The constructor
   * is private, so bind is the only way to create an instance.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etInviteCode, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull TextView tvBanquan, @NonNull TextView tvSend,
      @NonNull TextView tvSubmit, @NonNull TextView tvYisi) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.tvBanquan = tvBanquan;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.tvYisi = tvYisi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The check order decides which id the error reports: if et_code is missing, the message
      // names et_code whatever else is absent.
      id = com.dorromex.lingshibang_fuwu.R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_invite_code;
      EditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tv_banquan;
      TextView tvBanquan = rootView.findViewById(id);
      if (tvBanquan == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tv_yisi;
      TextView tvYisi = rootView.findViewById(id);
      if (tvYisi == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; a root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, etCode, etInviteCode, etMobile,
          etPassword, etPasswordConfirm, tvBanquan, tvSend, tvSubmit, tvYisi);
    }
    // For example, if et_password_confirm is the first id with no matching view, id still holds
    // that value here, and the exception message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
