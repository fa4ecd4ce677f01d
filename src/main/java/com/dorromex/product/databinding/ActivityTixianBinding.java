/*
 * Binds the activity_tixian layout and exposes one EditText and four TextViews as public final
 * fields. Either inflate overload ends in bind, which checks the five ids in a fixed order and
 * throws a NullPointerException naming the first missing one; only a full set reaches the private
 * constructor, so no field of an instance is null.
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

public final class ActivityTixianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etZhanghao;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  private ActivityTixianBinding(@NonNull LinearLayout rootView, @NonNull EditText etZhanghao,
      @NonNull TextView tvAccount, @NonNull TextView tvBalance, @NonNull TextView tvOk,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etZhanghao = etZhanghao;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTixianBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves id set to that view's id, which the throw after
    // the block turns into a name.
    missingId: {
      // Ids here come from com.dorromex.lingshibang_fuwu.R, not the com.dorromex.product.R used for the
      // layout.
      id = com.dorromex.lingshibang_fuwu.R.id.et_zhanghao;
      EditText etZhanghao = rootView.findViewById(id);
      if (etZhanghao == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // Example: with et_zhanghao, tvAccount and tvBalance present but tvOk absent, the break
      // fires here and tvTip is never looked up.
      id = com.dorromex.lingshibang_fuwu.R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTixianBinding((LinearLayout) rootView, etZhanghao, tvAccount, tvBalance,
          tvOk, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
