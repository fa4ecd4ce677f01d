/*
 * Binds the profile layout: its root LinearLayout, five clickable rows, a rounded photo view and
 * four TextViews. inflate builds the tree and passes it to bind. bind checks the ten required ids
 * in a fixed order and either builds the binding or throws. The binding sets no values and no
 * listeners, so the caller fills the text fields and attaches click handling after construction.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAddress;

  @NonNull
  public final LinearLayout clickHeader;

  @NonNull
  public final LinearLayout clickMobile;

  @NonNull
  public final LinearLayout clickNickname;

  @NonNull
  public final LinearLayout clickShanchangjineng;

  /**
   * Assigned through generic findViewById, so a view with this id of another class throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView personInfoPhotoImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShanChangJiNeng;

  /**
   * The constructor is private, so only bind creates instances, after null-checking all ten
   * children. Nine of the ten child parameters are LinearLayout or TextView, so the argument order
   * in bind must match exactly or views would be bound to the wrong fields without any compile
   * error.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickAddress, @NonNull LinearLayout clickHeader,
      @NonNull LinearLayout clickMobile, @NonNull LinearLayout clickNickname,
      @NonNull LinearLayout clickShanchangjineng, @NonNull RoundedImageView personInfoPhotoImage,
      @NonNull TextView tvAddress, @NonNull TextView tvMobile, @NonNull TextView tvNickname,
      @NonNull TextView tvShanChangJiNeng) {
    this.rootView = rootView;
    this.clickAddress = clickAddress;
    this.clickHeader = clickHeader;
    this.clickMobile = clickMobile;
    this.clickNickname = clickNickname;
    this.clickShanchangjineng = clickShanchangjineng;
    this.personInfoPhotoImage = personInfoPhotoImage;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvShanChangJiNeng = tvShanChangJiNeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that bind always receives the layout's own root,
    // never the parent. If the caller asks to attach, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in field order, and id is updated before each search. If both
    // click_nickname and tv_address are missing, the check for click_nickname breaks first and
    // only that id is reported.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.click_address;
      LinearLayout clickAddress = rootView.findViewById(id);
      if (clickAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_header;
      LinearLayout clickHeader = rootView.findViewById(id);
      if (clickHeader == null) {
        break missingId;
      }

      id = R.id.click_mobile;
      LinearLayout clickMobile = rootView.findViewById(id);
      if (clickMobile == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_nickname;
      LinearLayout clickNickname = rootView.findViewById(id);
      if (clickNickname == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_shanchangjineng;
      LinearLayout clickShanchangjineng = rootView.findViewById(id);
      if (clickShanchangjineng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.person_info_photo_image;
      RoundedImageView personInfoPhotoImage = rootView.findViewById(id);
      if (personInfoPhotoImage == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvShanChangJiNeng;
      TextView tvShanChangJiNeng = rootView.findViewById(id);
      if (tvShanChangJiNeng == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, clickAddress, clickHeader,
          clickMobile, clickNickname, clickShanchangjineng, personInfoPhotoImage, tvAddress,
          tvMobile, tvNickname, tvShanChangJiNeng);
    }
    // The message carries the failing id as package:id/entry, for example ending in
    // id/tvShanChangJiNeng when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
