/*
 * Exposes the views of activity_change_login_password under a LinearLayout root: three EditTexts
 * (etNewPwd, etNewPwd2, etOldPwd) and one TextView, tvOk. inflate creates the view tree and always
 * sends it through bind. bind resolves the four children by id in a fixed order and either returns
 * a complete binding or throws.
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

public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwd2;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final TextView tvOk;

  private ActivityChangeLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewPwd, @NonNull EditText etNewPwd2, @NonNull EditText etOldPwd,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etNewPwd2 = etNewPwd2;
    this.etOldPwd = etOldPwd;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the inflated root rather than parent. Otherwise
    // bind would cast the container.
    View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in the order etNewPwd, etNewPwd2, etOldPwd, tvOk. If etNewPwd2 and tvOk were both
    // absent, only etNewPwd2 would be reported, because the block exits at the first null.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etNewPwd2;
      EditText etNewPwd2 = rootView.findViewById(id);
      if (etNewPwd2 == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etOldPwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityChangeLoginPasswordBinding((LinearLayout) rootView, etNewPwd, etNewPwd2,
          etOldPwd, tvOk);
    }
    // The resource name gives a readable package:type/name string in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
