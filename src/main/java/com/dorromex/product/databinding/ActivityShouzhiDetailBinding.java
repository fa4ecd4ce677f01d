/*
 * Wraps the activity_shouzhi_detail layout and exposes seven of its views, a LinearLayout and six
 * TextViews, as public final fields. inflate always goes through bind, which resolves the ids in
 * declaration order and throws a NullPointerException naming the first id it cannot find, so an
 * instance exists only when every field is non-null.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityShouzhiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityShouzhiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull TextView tvBalance, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvBalance = tvBalance;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouzhiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouzhiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and the parent, if any, used only for layout params; when
    // attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_shouzhi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouzhiDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the missing id, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvStatus;
      // If tvStatus and tvTime are both absent, only tvStatus is reported, because the block stops
      // at the first missing id in this order.
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every id resolved.
      return new ActivityShouzhiDetailBinding((LinearLayout) rootView, llStatus, tvBalance, tvMoney,
          tvOrderNum, tvStatus, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
