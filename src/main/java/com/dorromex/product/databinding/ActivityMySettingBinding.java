/*
 * Binds the activity_my_setting layout. inflate builds the tree, and bind looks up ten required
 * children, eight LinearLayouts and two TextViews, storing each with the root in final public
 * fields. Lookups go in a fixed order, and the first one that finds nothing ends bind with a
 * NullPointerException naming that id, so a returned binding has every field set. bind can also
 * wrap a tree the caller inflated, provided the root is a LinearLayout.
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

public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAboutUs;

  @NonNull
  public final LinearLayout clickClose;

  @NonNull
  public final LinearLayout clickQingchuhuancun;

  @NonNull
  public final LinearLayout clickXiugaidenglumima;

  @NonNull
  public final LinearLayout clickXiugaishoujihao;

  @NonNull
  public final LinearLayout clickXiugaizhifumima;

  @NonNull
  public final LinearLayout clickYinsi;

  @NonNull
  public final LinearLayout clickYonghuxieyi;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvMobile;

  /**
   * Private: only bind calls it, after checking each view for null.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickAboutUs, @NonNull LinearLayout clickClose,
      @NonNull LinearLayout clickQingchuhuancun, @NonNull LinearLayout clickXiugaidenglumima,
      @NonNull LinearLayout clickXiugaishoujihao, @NonNull LinearLayout clickXiugaizhifumima,
      @NonNull LinearLayout clickYinsi, @NonNull LinearLayout clickYonghuxieyi,
      @NonNull TextView tvCache, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.clickAboutUs = clickAboutUs;
    this.clickClose = clickClose;
    this.clickQingchuhuancun = clickQingchuhuancun;
    this.clickXiugaidenglumima = clickXiugaidenglumima;
    this.clickXiugaishoujihao = clickXiugaishoujihao;
    this.clickXiugaizhifumima = clickXiugaizhifumima;
    this.clickYinsi = clickYinsi;
    this.clickYonghuxieyi = clickYonghuxieyi;
    this.tvCache = tvCache;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, and bind always
    // gets the view this binding wraps.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it holds the id that could not be found.
    int id;
    missingId: {
      // All ids here come from com.dorromex.lingshibang_fuwu.R, while the layout is loaded through
      // com.dorromex.product.R. Each lookup relies on both giving the same id.
      id = com.dorromex.lingshibang_fuwu.R.id.click_aboutUs;
      // findViewById checks rootView and all its descendants for the id.
      LinearLayout clickAboutUs = rootView.findViewById(id);
      if (clickAboutUs == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_close;
      LinearLayout clickClose = rootView.findViewById(id);
      if (clickClose == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_qingchuhuancun;
      LinearLayout clickQingchuhuancun = rootView.findViewById(id);
      if (clickQingchuhuancun == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_xiugaidenglumima;
      LinearLayout clickXiugaidenglumima = rootView.findViewById(id);
      if (clickXiugaidenglumima == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_xiugaishoujihao;
      LinearLayout clickXiugaishoujihao = rootView.findViewById(id);
      if (clickXiugaishoujihao == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_xiugaizhifumima;
      LinearLayout clickXiugaizhifumima = rootView.findViewById(id);
      if (clickXiugaizhifumima == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_yinsi;
      LinearLayout clickYinsi = rootView.findViewById(id);
      if (clickYinsi == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_yonghuxieyi;
      LinearLayout clickYonghuxieyi = rootView.findViewById(id);
      if (clickYonghuxieyi == null) {
        break missingId;
      }

      // The TextView lookups come after all eight LinearLayouts, so a missing tv_cache is reported
      // only if every LinearLayout above was found.
      id = com.dorromex.lingshibang_fuwu.R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // All ten lookups passed; the cast of rootView throws ClassCastException unless the root is
      // a LinearLayout.
      return new ActivityMySettingBinding((LinearLayout) rootView, clickAboutUs, clickClose,
          clickQingchuhuancun, clickXiugaidenglumima, clickXiugaishoujihao, clickXiugaizhifumima,
          clickYinsi, clickYonghuxieyi, tvCache, tvMobile);
    }
    // Example: if click_close is missing, click_aboutUs passes, the break at click_close leaves
    // its id here, and the message ends with that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
