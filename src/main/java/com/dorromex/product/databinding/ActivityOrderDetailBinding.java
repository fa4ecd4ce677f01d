/*
 * Binds the order detail layout: its root LinearLayout plus 28 child views. These include text
 * fields, image views, rating bars and four RecyclerViews. Callers use inflate to build the tree,
 * or call bind on an existing tree. bind checks every required id in a fixed order and calls the
 * private constructor only after all 28 lookups succeed. The binding only holds view references.
 * Filling in text, setting adapters and attaching listeners are left to whoever owns it, and each
 * of those needs a fully built binding first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrozo.ratingbar.ScaleRatingBar;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * This is the view bind received, kept as the result of getRoot and never replaced, because
   * every field is final.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button views are plain TextViews. This class attaches no click listeners, so any
   * behaviour has to be wired up by the caller.
   */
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
  public final LinearLayout llCustomComment;

  @NonNull
  public final LinearLayout llDestAddress;

  @NonNull
  public final LinearLayout llWorkerComment;

  /**
   * This field, rvCustomImage, rvEWai and rvWorkerImage are only located here. Each RecyclerView
   * needs a layout manager and an adapter set by the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView orderInfoRecyclerView;

  /**
   * findViewById is generic, so the assignment in bind casts to RoundedImageView. A view with this
   * id but of another class fails with ClassCastException there, not with the missing-view error.
   */
  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final RecyclerView rvCustomImage;

  @NonNull
  public final RecyclerView rvEWai;

  @NonNull
  public final RecyclerView rvWorkerImage;

  /**
   * Like every field here, both ScaleRatingBar views are guaranteed non-null once construction
   * succeeds, because bind breaks out before construction on any null.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBarCustom;

  @NonNull
  public final ScaleRatingBar simpleRatingBarWorker;

  @NonNull
  public final TextView tvCustomCommentContent;

  @NonNull
  public final TextView tvDestAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServicesMoney;

  @NonNull
  public final TextView tvServicesNote;

  @NonNull
  public final TextView tvServicesTime;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWorkerCommentContent;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The argument order must match the call at the end of bind exactly. Many
   * neighbouring parameters share the TextView or RecyclerView type, so swapping two of them would
   * still compile and would silently bind the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickButtonCenter, @NonNull TextView clickButtonLeft,
      @NonNull TextView clickButtonRight, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivChat, @NonNull LinearLayout llCustomComment,
      @NonNull LinearLayout llDestAddress, @NonNull LinearLayout llWorkerComment,
      @NonNull RecyclerView orderInfoRecyclerView, @NonNull RoundedImageView rivAvatar,
      @NonNull RecyclerView rvCustomImage, @NonNull RecyclerView rvEWai,
      @NonNull RecyclerView rvWorkerImage, @NonNull ScaleRatingBar simpleRatingBarCustom,
      @NonNull ScaleRatingBar simpleRatingBarWorker, @NonNull TextView tvCustomCommentContent,
      @NonNull TextView tvDestAddress, @NonNull TextView tvName, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone, @NonNull TextView tvRemark,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServicesMoney,
      @NonNull TextView tvServicesNote, @NonNull TextView tvServicesTime,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvWorkerCommentContent) {
    this.rootView = rootView;
    this.clickButtonCenter = clickButtonCenter;
    this.clickButtonLeft = clickButtonLeft;
    this.clickButtonRight = clickButtonRight;
    this.ivCallPhone = ivCallPhone;
    this.ivChat = ivChat;
    this.llCustomComment = llCustomComment;
    this.llDestAddress = llDestAddress;
    this.llWorkerComment = llWorkerComment;
    this.orderInfoRecyclerView = orderInfoRecyclerView;
    this.rivAvatar = rivAvatar;
    this.rvCustomImage = rvCustomImage;
    this.rvEWai = rvEWai;
    this.rvWorkerImage = rvWorkerImage;
    this.simpleRatingBarCustom = simpleRatingBarCustom;
    this.simpleRatingBarWorker = simpleRatingBarWorker;
    this.tvCustomCommentContent = tvCustomCommentContent;
    this.tvDestAddress = tvDestAddress;
    this.tvName = tvName;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServicesMoney = tvServicesMoney;
    this.tvServicesNote = tvServicesNote;
    this.tvServicesTime = tvServicesTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWorkerCommentContent = tvWorkerCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The tree's top view, to be handed to setContentView or added to a container. Its children
    // stay reachable through the public fields.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for cases with no container, such as a whole activity screen. The root's
    // layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true, the inflater
    // would return the parent instead, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException, so
      // callers must supply a container in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The 28 lookups run in field order, and each one overwrites id before searching. findViewById
    // searches rootView and all its descendants, so a view nested at any depth is found. If an id
    // appears more than once, only one of those views gets bound. For example, if both
    // llDestAddress and tvRemark are absent, the check for llDestAddress breaks first and the
    // message names llDestAddress, while tvRemark is never searched.
    missingId: {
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

      id = com.dorromex.lingshibang_fuwu.R.id.llCustomComment;
      LinearLayout llCustomComment = rootView.findViewById(id);
      if (llCustomComment == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llDestAddress;
      LinearLayout llDestAddress = rootView.findViewById(id);
      if (llDestAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llWorkerComment;
      LinearLayout llWorkerComment = rootView.findViewById(id);
      if (llWorkerComment == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.order_info_recycler_view;
      RecyclerView orderInfoRecyclerView = rootView.findViewById(id);
      if (orderInfoRecyclerView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rvCustomImage;
      RecyclerView rvCustomImage = rootView.findViewById(id);
      if (rvCustomImage == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rvEWai;
      RecyclerView rvEWai = rootView.findViewById(id);
      if (rvEWai == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rvWorkerImage;
      RecyclerView rvWorkerImage = rootView.findViewById(id);
      if (rvWorkerImage == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.simpleRatingBarCustom;
      ScaleRatingBar simpleRatingBarCustom = rootView.findViewById(id);
      if (simpleRatingBarCustom == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.simpleRatingBarWorker;
      ScaleRatingBar simpleRatingBarWorker = rootView.findViewById(id);
      if (simpleRatingBarWorker == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvCustomCommentContent;
      TextView tvCustomCommentContent = rootView.findViewById(id);
      if (tvCustomCommentContent == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvDestAddress;
      TextView tvDestAddress = rootView.findViewById(id);
      if (tvDestAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOrderMoney;
      TextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tvServicesMoney;
      TextView tvServicesMoney = rootView.findViewById(id);
      if (tvServicesMoney == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.tvTotalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvWorkerCommentContent;
      TextView tvWorkerCommentContent = rootView.findViewById(id);
      if (tvWorkerCommentContent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException. The
      // argument list mirrors the constructor's parameter order one to one.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, clickButtonCenter,
          clickButtonLeft, clickButtonRight, ivCallPhone, ivChat, llCustomComment, llDestAddress,
          llWorkerComment, orderInfoRecyclerView, rivAvatar, rvCustomImage, rvEWai, rvWorkerImage,
          simpleRatingBarCustom, simpleRatingBarWorker, tvCustomCommentContent, tvDestAddress,
          tvName, tvOrderMoney, tvOrderStatus, tvPhone, tvRemark, tvServiceAddress, tvServicesMoney,
          tvServicesNote, tvServicesTime, tvTotalMoney, tvWorkerCommentContent);
    }
    // getResourceName returns text of the form package:id/entry for the id of the failed lookup.
    // If that id is unknown to the Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
