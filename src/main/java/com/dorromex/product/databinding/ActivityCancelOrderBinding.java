/*
 * Wraps the activity_cancel_order layout, a LinearLayout root holding one EditText and one
 * TextView. The inflate overloads build the view tree and pass it to bind. bind resolves both
 * children by id and fails at once with a NullPointerException that names the first one absent.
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

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCommit;

  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout's own root, which bind
    // then casts. Attaching happens only through addView below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // et_password is checked before tvCommit, so when both are missing the error names only
    // et_password.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, etPassword, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
