/*
 * Binds a LinearLayout-rooted layout with one ImageView and three TextViews. inflate inflates the
 * layout and passes the view to bind. bind looks up the four ids in a fixed order and constructs
 * the binding only when all are present; otherwise it throws with the resource name of the first
 * missing id. The fields are final, so the binding always points into the tree it was created
 * from.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityShenheJieguoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  private ActivityShenheJieguoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvOk, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShenheJieguoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShenheJieguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView below attaches the view when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shenhe_jieguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShenheJieguoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ivStatus is checked first, so a layout missing several of these views reports ivStatus if
      // it is among them.
      id = com.dorromex.lingshibang_fuwu.R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvStatusTip;
      TextView tvStatusTip = rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // All four lookups returned views; the cast requires the root passed to bind to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityShenheJieguoBinding((LinearLayout) rootView, ivStatus, tvOk, tvStatus,
          tvStatusTip);
    }
    // For example, if ivStatus, tvOk and tvStatus are found but tvStatusTip is not, id holds
    // tvStatusTip's id and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
