/*
 * Inflates or wraps the activity_shimingrenzheng layout and exposes ten of its descendants as
 * public final fields: four EditTexts, three ImageViews, one LinearLayout and two TextViews. Both
 * inflate overloads end in bind, which looks each id up under the root in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that names it. Only a complete set
 * reaches the private constructor, so every field is non-null on any instance, and getRoot returns
 * the root view that bind was given.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityShimingrenzhengBinding implements ViewBinding {
  /**
   * Holds the same view object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageShenfenzhengFan;

  @NonNull
  public final ImageView imageShenfenzhengZheng;

  @NonNull
  public final ImageView imageShouchishenfenzheng;

  @NonNull
  public final LinearLayout llChooseAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so an instance can only come out of bind after all ten lookups have succeeded.
   */
  private ActivityShimingrenzhengBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactPerson, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView imageShenfenzhengFan,
      @NonNull ImageView imageShenfenzhengZheng, @NonNull ImageView imageShouchishenfenzheng,
      @NonNull LinearLayout llChooseAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etContactPerson = etContactPerson;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imageShenfenzhengFan = imageShenfenzhengFan;
    this.imageShenfenzhengZheng = imageShenfenzhengZheng;
    this.imageShouchishenfenzheng = imageShouchishenfenzheng;
    this.llChooseAddress = llChooseAddress;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * placing it is left to the caller.
   */
  @NonNull
  public static ActivityShimingrenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShimingrenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can derive the root's
    // layout params from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_shimingrenzheng, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShimingrenzhengBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // skipping the return and reaching the throw after the block.
    missingId: {
      // View ids come from com.dorromex.lingshibang_fuwu.R, while the layout comes from
      // com.dorromex.product.R.
      id = com.dorromex.lingshibang_fuwu.R.id.etContactPerson;
      EditText etContactPerson = rootView.findViewById(id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etIdCard;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etName;
      EditText etName = rootView.findViewById(id);
      // Example: a layout with etContactPerson and etIdCard but no etName breaks here with id set
      // to the etName id; the two views already found are dropped.
      if (etName == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_shenfenzheng_fan;
      ImageView imageShenfenzhengFan = rootView.findViewById(id);
      if (imageShenfenzhengFan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_shenfenzheng_zheng;
      ImageView imageShenfenzhengZheng = rootView.findViewById(id);
      if (imageShenfenzhengZheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_shouchishenfenzheng;
      ImageView imageShouchishenfenzheng = rootView.findViewById(id);
      if (imageShouchishenfenzheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llChooseAddress;
      LinearLayout llChooseAddress = rootView.findViewById(id);
      if (llChooseAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityShimingrenzhengBinding((LinearLayout) rootView, etContactPerson, etIdCard,
          etName, etPhone, imageShenfenzhengFan, imageShenfenzhengZheng, imageShouchishenfenzheng,
          llChooseAddress, tvAddress, tvCommit);
    }
    // getResourceName renders the failing id in package:type/name form for the message; this
    // lookup runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
