/*
 * Inflates the fragment_mine layout and keeps typed references to its root LinearLayout and
 * eighteen child views: thirteen LinearLayouts, three TextViews, one RoundedImageView and one
 * plain View. Several fields with a tv prefix are declared LinearLayout, so the declared type, not
 * the prefix, tells what each holds. Either inflate overload hands the inflated root to bind,
 * which can also wrap a tree inflated elsewhere. bind checks all eighteen ids in declaration order
 * and constructs the object only when none is missing.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickNews;

  @NonNull
  public final LinearLayout clickPersonInfo;

  @NonNull
  public final LinearLayout llChooseAddress;

  @NonNull
  public final LinearLayout llChooseSkill;

  @NonNull
  public final RoundedImageView rivAvatar;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup, and only View
   * methods are available without a further cast.
   */
  @NonNull
  public final View statusView;

  /**
   * Declared LinearLayout despite the tv prefix. The generic findViewById result is cast to this
   * type on assignment, so the element with this id must be a LinearLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvFenxiang;

  @NonNull
  public final LinearLayout tvGerenziliao;

  @NonNull
  public final LinearLayout tvJinengrenzheng;

  @NonNull
  public final LinearLayout tvKefuzhongxin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final LinearLayout tvShezhi;

  @NonNull
  public final LinearLayout tvShimingrenzheng;

  @NonNull
  public final LinearLayout tvTuichudenglu;

  @NonNull
  public final LinearLayout tvWodedingdan;

  @NonNull
  public final LinearLayout tvWodeqianbao;

  /**
   * Nineteen parameters in the same order as the fields. bind passes them positionally, so
   * reordering either side without the other would silently swap same-typed views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickNews,
      @NonNull LinearLayout clickPersonInfo, @NonNull LinearLayout llChooseAddress,
      @NonNull LinearLayout llChooseSkill, @NonNull RoundedImageView rivAvatar,
      @NonNull View statusView, @NonNull LinearLayout tvFenxiang,
      @NonNull LinearLayout tvGerenziliao, @NonNull LinearLayout tvJinengrenzheng,
      @NonNull LinearLayout tvKefuzhongxin, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvServiceAddress, @NonNull LinearLayout tvShezhi,
      @NonNull LinearLayout tvShimingrenzheng, @NonNull LinearLayout tvTuichudenglu,
      @NonNull LinearLayout tvWodedingdan, @NonNull LinearLayout tvWodeqianbao) {
    this.rootView = rootView;
    this.clickNews = clickNews;
    this.clickPersonInfo = clickPersonInfo;
    this.llChooseAddress = llChooseAddress;
    this.llChooseSkill = llChooseSkill;
    this.rivAvatar = rivAvatar;
    this.statusView = statusView;
    this.tvFenxiang = tvFenxiang;
    this.tvGerenziliao = tvGerenziliao;
    this.tvJinengrenzheng = tvJinengrenzheng;
    this.tvKefuzhongxin = tvKefuzhongxin;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvServiceAddress = tvServiceAddress;
    this.tvShezhi = tvShezhi;
    this.tvShimingrenzheng = tvShimingrenzheng;
    this.tvTuichudenglu = tvTuichudenglu;
    this.tvWodedingdan = tvWodedingdan;
    this.tvWodeqianbao = tvWodeqianbao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the caller is responsible for adding the view to a hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always sees the layout's
    // own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing. Views looked up earlier go out of scope with the block.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.click_news;
      LinearLayout clickNews = rootView.findViewById(id);
      if (clickNews == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_person_info;
      LinearLayout clickPersonInfo = rootView.findViewById(id);
      if (clickPersonInfo == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llChooseAddress;
      LinearLayout llChooseAddress = rootView.findViewById(id);
      if (llChooseAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llChooseSkill;
      LinearLayout llChooseSkill = rootView.findViewById(id);
      if (llChooseSkill == null) {
        break missingId;
      }

      // RoundedImageView comes from the makeramen library. The element with this id must be that
      // class or a subclass for the assignment to succeed.
      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_fenxiang;
      LinearLayout tvFenxiang = rootView.findViewById(id);
      if (tvFenxiang == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_gerenziliao;
      LinearLayout tvGerenziliao = rootView.findViewById(id);
      if (tvGerenziliao == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_jinengrenzheng;
      LinearLayout tvJinengrenzheng = rootView.findViewById(id);
      if (tvJinengrenzheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_kefuzhongxin;
      LinearLayout tvKefuzhongxin = rootView.findViewById(id);
      if (tvKefuzhongxin == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServiceAddress;
      TextView tvServiceAddress = rootView.findViewById(id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_shezhi;
      LinearLayout tvShezhi = rootView.findViewById(id);
      if (tvShezhi == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_shimingrenzheng;
      LinearLayout tvShimingrenzheng = rootView.findViewById(id);
      if (tvShimingrenzheng == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_tuichudenglu;
      LinearLayout tvTuichudenglu = rootView.findViewById(id);
      if (tvTuichudenglu == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_wodedingdan;
      LinearLayout tvWodedingdan = rootView.findViewById(id);
      if (tvWodedingdan == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_wodeqianbao;
      LinearLayout tvWodeqianbao = rootView.findViewById(id);
      if (tvWodeqianbao == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the argument order mirrors the
      // constructor.
      return new FragmentMineBinding((LinearLayout) rootView, clickNews, clickPersonInfo,
          llChooseAddress, llChooseSkill, rivAvatar, statusView, tvFenxiang, tvGerenziliao,
          tvJinengrenzheng, tvKefuzhongxin, tvName, tvPhone, tvServiceAddress, tvShezhi,
          tvShimingrenzheng, tvTuichudenglu, tvWodedingdan, tvWodeqianbao);
    }
    // Builds the message from the resource name rather than the bare integer. For example, a
    // missing tv_shezhi, with everything before it found, is reported by its package:type/entry
    // name. Later views are never looked up, so only the first gap in declaration order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
