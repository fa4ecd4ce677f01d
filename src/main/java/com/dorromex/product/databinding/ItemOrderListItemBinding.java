/*
 * Gathers the fifteen views of an item_order_list_item row under its LinearLayout root. These are
 * three TextViews named as left, centre and right buttons, call and chat ImageViews, a
 * RoundedImageView avatar, and nine TextViews for order fields. Callers get an instance from
 * inflate, which creates the row and optionally adds it to a parent, or from bind on an existing
 * root. bind walks the IDs in declaration order and builds the object only after every lookup
 * succeeds, so code using the fields needs no null checks. All references are final, and the class
 * has no other state.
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

public final class ItemOrderListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickButtonCenter;

  @NonNull
  public final TextView clickButtonLeft;

  @NonNull
  public final TextView clickButtonRight;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServicesNote;

  @NonNull
  public final TextView tvServicesTime;

  /**
   * Only stores references and does no lookups, so all validation lives in bind.
   */
  private ItemOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickButtonCenter, @NonNull TextView clickButtonLeft,
      @NonNull TextView clickButtonRight, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivChat, @NonNull RoundedImageView rivAvatar, @NonNull TextView tvMoney,
      @NonNull TextView tvNamePhone, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPhone, @NonNull TextView tvRemark, @NonNull TextView tvServiceAddress,
      @NonNull TextView tvServicesNote, @NonNull TextView tvServicesTime) {
    this.rootView = rootView;
    this.clickButtonCenter = clickButtonCenter;
    this.clickButtonLeft = clickButtonLeft;
    this.clickButtonRight = clickButtonRight;
    this.ivCallPhone = ivCallPhone;
    this.ivChat = ivChat;
    this.rivAvatar = rivAvatar;
    this.tvMoney = tvMoney;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServicesNote = tvServicesNote;
    this.tvServicesTime = tvServicesTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached, and the root's layout_ attributes are not applied because
    // there is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type for the root without adding it. This means a container that attaches rows itself can
    // pass attachToParent as false.
    View root = inflater.inflate(R.layout.item_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first of the fifteen lookups to return null ends the search, and the error
   * reports only that ID. Fixing one missing view can therefore reveal the next one on the
   * following run.
   */
  @NonNull
  public static ItemOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the failure path below always knows which view was being
      // searched for.
      id = com.dorromex.lingshibang_fuwu.R.id.click_button_center;
      TextView clickButtonCenter = rootView.findViewById(id);
      if (clickButtonCenter == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_button_left;
      TextView clickButtonLeft = rootView.findViewById(id);
      if (clickButtonLeft == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_button_right;
      TextView clickButtonRight = rootView.findViewById(id);
      if (clickButtonRight == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivCallPhone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = rootView.findViewById(id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServiceAddress;
      TextView tvServiceAddress = rootView.findViewById(id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServicesNote;
      TextView tvServicesNote = rootView.findViewById(id);
      if (tvServicesNote == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServicesTime;
      TextView tvServicesTime = rootView.findViewById(id);
      if (tvServicesTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share the TextView type, so a swap would still compile but bind the wrong view
      // to a field.
      return new ItemOrderListItemBinding((LinearLayout) rootView, clickButtonCenter,
          clickButtonLeft, clickButtonRight, ivCallPhone, ivChat, rivAvatar, tvMoney, tvNamePhone,
          tvOrderNum, tvOrderStatus, tvPhone, tvRemark, tvServiceAddress, tvServicesNote,
          tvServicesTime);
    }
    // Reached only through a break, so id is the ID whose lookup failed. The resources come from
    // the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
