/*
 * Wraps one inflated layout whose root is a LinearLayout and keeps direct references to thirteen
 * of its child views, so callers read fields instead of repeating lookups. Both inflate overloads
 * inflate the layout resource and hand the resulting view to bind. bind resolves the child ids in
 * a fixed order and builds the instance only when all thirteen are found; otherwise it throws,
 * naming the first absent id. The instance holds nothing but these final references, so a binding
 * is valid only for the view tree it was built from.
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

public final class ActivityQiangdanDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkill;

  @NonNull
  public final LinearLayout llDestAddress;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestAddress;

  @NonNull
  public final TextView tvGrad;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSkillName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityQiangdanDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkill,
      @NonNull LinearLayout llDestAddress, @NonNull RoundedImageView rivAvatar,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDestAddress, @NonNull TextView tvGrad, @NonNull TextView tvName,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderMoney, @NonNull TextView tvPhone,
      @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.ivSkill = ivSkill;
    this.llDestAddress = llDestAddress;
    this.rivAvatar = rivAvatar;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDestAddress = tvDestAddress;
    this.tvGrad = tvGrad;
    this.tvName = tvName;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPhone = tvPhone;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was inflated or passed to bind; this is the view an activity or
    // parent attaches to show the layout.
    return rootView;
  }

  @NonNull
  public static ActivityQiangdanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiangdanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_qiangdan_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiangdanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.ivSkill;
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // in this order is reported.
      ImageView ivSkill = rootView.findViewById(id);
      if (ivSkill == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llDestAddress;
      LinearLayout llDestAddress = rootView.findViewById(id);
      if (llDestAddress == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvDestAddress;
      TextView tvDestAddress = rootView.findViewById(id);
      if (tvDestAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvGrad;
      TextView tvGrad = rootView.findViewById(id);
      if (tvGrad == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderMoney;
      TextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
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

      // Reached only after all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root view is not a LinearLayout.
      return new ActivityQiangdanDetailBinding((LinearLayout) rootView, ivSkill, llDestAddress,
          rivAvatar, tvAddress, tvContent, tvDate, tvDestAddress, tvGrad, tvName, tvOrderDetail,
          tvOrderMoney, tvPhone, tvSkillName);
    }
    // For example, if the first twelve lookups succeed and tvSkillName is absent, id still holds
    // tvSkillName's id here, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time rather than as a null field later, so a layout edit
    // that drops or renames one of these ids fails as soon as the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
