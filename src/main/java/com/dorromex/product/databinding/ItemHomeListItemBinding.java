/*
 * Binds the ten child views of the item_home_list_item row to public final fields: an ImageView, a
 * RoundedImageView and eight TextViews under a LinearLayout root. inflate creates the row,
 * optionally adds it to a parent, then passes it to bind. bind resolves every ID in a fixed order
 * and returns the binding only when all ten exist. The object keeps no state beyond these
 * references, which never change after construction.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkill;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrabOrder;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSkillName;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ItemHomeListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkill,
      @NonNull RoundedImageView rivAvatar, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvGrabOrder, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvPhone, @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.ivSkill = ivSkill;
    this.rivAvatar = rivAvatar;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvGrabOrder = tvGrabOrder;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPhone = tvPhone;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height attributes from the XML are dropped.
    View root = inflater.inflate(R.layout.item_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListItemBinding bind(@NonNull View rootView) {
    // The labeled block is the single exit for every failure. Each null result breaks out with id
    // naming the missing view, and only a full pass reaches the return.
    int id;
    missingId: {
      // Lookups run in field order. If both tvDate and tvMoney were absent, the message would name
      // tvDate, the first check to fail.
      id = com.dorromex.lingshibang_fuwu.R.id.ivSkill;
      ImageView ivSkill = rootView.findViewById(id);
      if (ivSkill == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGrabOrder;
      TextView tvGrabOrder = rootView.findViewById(id);
      if (tvGrabOrder == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderDetail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvSkillName;
      TextView tvSkillName = rootView.findViewById(id);
      if (tvSkillName == null) {
        break missingId;
      }

      return new ItemHomeListItemBinding((LinearLayout) rootView, ivSkill, rivAvatar, tvAddress,
          tvDate, tvGrabOrder, tvMoney, tvName, tvOrderDetail, tvPhone, tvSkillName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so a
    // missing tvPhone is reported by its resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
