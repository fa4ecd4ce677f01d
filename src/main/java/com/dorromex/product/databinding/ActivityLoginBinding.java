/*
 * Binds the activity_login layout. inflate builds the tree, and bind looks up ten required
 * children: a CheckBox, two EditTexts, two ImageViews and five TextViews. Each is stored in a
 * final public field beside the root. Lookups run in a fixed order, and the first null result
 * aborts with a NullPointerException naming that id; an instance is built only when all ten
 * succeed. bind can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgetPswTv;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView tvBanquan;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYisi;

  /**
   * Private; bind supplies each argument only after its lookup returned non-null, so no field is
   * ever null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull TextView forgetPswTv,
      @NonNull ImageView ivAli, @NonNull ImageView ivWechat, @NonNull TextView registerTv,
      @NonNull TextView tvBanquan, @NonNull TextView tvSubmit, @NonNull TextView tvYisi) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.forgetPswTv = forgetPswTv;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.registerTv = registerTv;
    this.tvBanquan = tvBanquan;
    this.tvSubmit = tvSubmit;
    this.tvYisi = tvYisi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so the layout root is always what
    // reaches bind; addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; a break leaves it on the first missing view.
    int id;
    missingId: {
      // This id comes from com.lxj.xpopup.R and the others from com.dorromex.lingshibang_fuwu.R. The
      // layout must use this same id for the check box to be found.
      id = com.lxj.xpopup.R.id.checkbox;
      // The check box is the first lookup, so if it and later views are all missing, the message
      // names checkbox.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.forget_psw_tv;
      TextView forgetPswTv = rootView.findViewById(id);
      if (forgetPswTv == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivWechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.register_tv;
      TextView registerTv = rootView.findViewById(id);
      if (registerTv == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_banquan;
      TextView tvBanquan = rootView.findViewById(id);
      if (tvBanquan == null) {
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

      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, etMobile, etPassword,
          forgetPswTv, ivAli, ivWechat, registerTv, tvBanquan, tvSubmit, tvYisi);
    }
    // getResourceName maps the id back to its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
