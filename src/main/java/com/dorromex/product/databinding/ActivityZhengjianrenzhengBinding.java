/*
 * Wraps the activity_zhengjianrenzheng layout and keeps typed references to its LinearLayout root
 * and fourteen child views, so callers use fields instead of searching the view tree. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds an instance only when all are found, because the constructor is private.
 * The child ids are taken from com.dorromex.lingshibang_fuwu.R while the layout comes from
 * com.dorromex.product.R, so a lookup succeeds only if those id values exist in the inflated tree.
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

public final class ActivityZhengjianrenzhengBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; it is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseSkill;

  /**
   * The image fields come as Fan and Zheng pairs for five name prefixes, plus the single
   * imageShouchishenfenzheng; each holds the view bind found under the matching snake_case id.
   */
  @NonNull
  public final ImageView imageCongyezigezhengFan;

  @NonNull
  public final ImageView imageCongyezigezhengZheng;

  @NonNull
  public final ImageView imageDaoluyunshuzhengFan;

  @NonNull
  public final ImageView imageDaoluyunshuzhengZheng;

  @NonNull
  public final ImageView imageJiashizhengFan;

  @NonNull
  public final ImageView imageJiashizhengZheng;

  @NonNull
  public final ImageView imageShenfenzhengFan;

  @NonNull
  public final ImageView imageShenfenzhengZheng;

  @NonNull
  public final ImageView imageShouchishenfenzheng;

  @NonNull
  public final ImageView imageXingshizhengFan;

  @NonNull
  public final ImageView imageXingshizhengZheng;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSkillName;

  private ActivityZhengjianrenzhengBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseSkill, @NonNull ImageView imageCongyezigezhengFan,
      @NonNull ImageView imageCongyezigezhengZheng, @NonNull ImageView imageDaoluyunshuzhengFan,
      @NonNull ImageView imageDaoluyunshuzhengZheng, @NonNull ImageView imageJiashizhengFan,
      @NonNull ImageView imageJiashizhengZheng, @NonNull ImageView imageShenfenzhengFan,
      @NonNull ImageView imageShenfenzhengZheng, @NonNull ImageView imageShouchishenfenzheng,
      @NonNull ImageView imageXingshizhengFan, @NonNull ImageView imageXingshizhengZheng,
      @NonNull TextView tvConfirm, @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.chooseSkill = chooseSkill;
    this.imageCongyezigezhengFan = imageCongyezigezhengFan;
    this.imageCongyezigezhengZheng = imageCongyezigezhengZheng;
    this.imageDaoluyunshuzhengFan = imageDaoluyunshuzhengFan;
    this.imageDaoluyunshuzhengZheng = imageDaoluyunshuzhengZheng;
    this.imageJiashizhengFan = imageJiashizhengFan;
    this.imageJiashizhengZheng = imageJiashizhengZheng;
    this.imageShenfenzhengFan = imageShenfenzhengFan;
    this.imageShenfenzhengZheng = imageShenfenzhengZheng;
    this.imageShouchishenfenzheng = imageShouchishenfenzheng;
    this.imageXingshizhengFan = imageXingshizhengFan;
    this.imageXingshizhengZheng = imageXingshizhengZheng;
    this.tvConfirm = tvConfirm;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhengjianrenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a parent
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhengjianrenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, and a
    // non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_zhengjianrenzheng, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores the id being tried in id before each lookup, so the first null result leaves the block
   * with that id still set; for example, if chooseSkill is found but image_congyezigezheng_fan is
   * not, the exception names image_congyezigezheng_fan and the later views are never looked up.
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityZhengjianrenzhengBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.chooseSkill;
      LinearLayout chooseSkill = rootView.findViewById(id);
      if (chooseSkill == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_congyezigezheng_fan;
      ImageView imageCongyezigezhengFan = rootView.findViewById(id);
      if (imageCongyezigezhengFan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_congyezigezheng_zheng;
      ImageView imageCongyezigezhengZheng = rootView.findViewById(id);
      if (imageCongyezigezhengZheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_daoluyunshuzheng_fan;
      ImageView imageDaoluyunshuzhengFan = rootView.findViewById(id);
      if (imageDaoluyunshuzhengFan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_daoluyunshuzheng_zheng;
      ImageView imageDaoluyunshuzhengZheng = rootView.findViewById(id);
      if (imageDaoluyunshuzhengZheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_jiashizheng_fan;
      ImageView imageJiashizhengFan = rootView.findViewById(id);
      if (imageJiashizhengFan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_jiashizheng_zheng;
      ImageView imageJiashizhengZheng = rootView.findViewById(id);
      if (imageJiashizhengZheng == null) {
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

      id = com.dorromex.lingshibang_fuwu.R.id.image_xingshizheng_fan;
      ImageView imageXingshizhengFan = rootView.findViewById(id);
      if (imageXingshizhengFan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_xingshizheng_zheng;
      ImageView imageXingshizhengZheng = rootView.findViewById(id);
      if (imageXingshizhengZheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvSkillName;
      TextView tvSkillName = rootView.findViewById(id);
      if (tvSkillName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      return new ActivityZhengjianrenzhengBinding((LinearLayout) rootView, chooseSkill,
          imageCongyezigezhengFan, imageCongyezigezhengZheng, imageDaoluyunshuzhengFan,
          imageDaoluyunshuzhengZheng, imageJiashizhengFan, imageJiashizhengZheng,
          imageShenfenzhengFan, imageShenfenzhengZheng, imageShouchishenfenzheng,
          imageXingshizhengFan, imageXingshizhengZheng, tvConfirm, tvSkillName);
    }
    // Runs only after a break, so id is the id of the lookup that returned null; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
