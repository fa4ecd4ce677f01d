/*
 * Gives typed access to the root LinearLayout of the wallet screen and five of its child views, so
 * callers do not have to look them up themselves. Both inflate overloads build the view tree and
 * pass it to bind. bind can also take a tree that was inflated elsewhere. bind looks up each
 * required id in turn, then either returns a binding with every field set or throws, so a binding
 * never has a null field.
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

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickTixian;

  @NonNull
  public final LinearLayout clickZhangdan;

  @NonNull
  public final LinearLayout clickZhanghuguanli;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvMoney;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickTixian, @NonNull LinearLayout clickZhangdan,
      @NonNull LinearLayout clickZhanghuguanli, @NonNull ImageView imageBack,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clickTixian = clickTixian;
    this.clickZhangdan = clickZhangdan;
    this.clickZhanghuguanli = clickZhanghuguanli;
    this.imageBack = imageBack;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against, so those attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams. Attaching happens
    // separately below, so when attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.click_tixian;
      LinearLayout clickTixian = rootView.findViewById(id);
      if (clickTixian == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_zhangdan;
      LinearLayout clickZhangdan = rootView.findViewById(id);
      if (clickZhangdan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_zhanghuguanli;
      LinearLayout clickZhanghuguanli = rootView.findViewById(id);
      if (clickZhanghuguanli == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type throws ClassCastException
      // here, even when all five children were found.
      return new ActivityMyWalletBinding((LinearLayout) rootView, clickTixian, clickZhangdan,
          clickZhanghuguanli, imageBack, tvMoney);
    }
    // This line runs only after a break, and id still holds the failed lookup. For example, if
    // only the last view is absent, the message ends in text of the form package:id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
