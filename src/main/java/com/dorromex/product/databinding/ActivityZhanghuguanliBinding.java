/*
 * Binds the activity_zhanghuguanli layout and exposes its views as public final fields: two
 * LinearLayouts, two ImageViews, two TextViews and a nested EmptyLayoutBinding built from the view
 * with the llEmptyLayout id. bind resolves the ids in a fixed order, throwing a
 * NullPointerException that names the first missing one, and only then calls the private
 * constructor, so every field of an instance is non-null.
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

public final class ActivityZhanghuguanliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickWeixin;

  @NonNull
  public final LinearLayout clickZhifubao;

  @NonNull
  public final ImageView imageWeixinDelete;

  @NonNull
  public final ImageView imageZhifubaoDelete;

  /**
   * Holds a nested binding rather than a plain view: bind passes the llEmptyLayout view to
   * EmptyLayoutBinding.bind and keeps the result.
   */
  @NonNull
  public final EmptyLayoutBinding llEmptyLayout;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final TextView tvRealName;

  private ActivityZhanghuguanliBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickWeixin, @NonNull LinearLayout clickZhifubao,
      @NonNull ImageView imageWeixinDelete, @NonNull ImageView imageZhifubaoDelete,
      @NonNull EmptyLayoutBinding llEmptyLayout, @NonNull TextView tvAliAccount,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.clickWeixin = clickWeixin;
    this.clickZhifubao = clickZhifubao;
    this.imageWeixinDelete = imageWeixinDelete;
    this.imageZhifubaoDelete = imageZhifubaoDelete;
    this.llEmptyLayout = llEmptyLayout;
    this.tvAliAccount = tvAliAccount;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhanghuguanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhanghuguanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is explicit below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zhanghuguanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhanghuguanliBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block with id set to the missing id; the statement
    // after the block reports it.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.click_weixin;
      LinearLayout clickWeixin = rootView.findViewById(id);
      if (clickWeixin == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.click_zhifubao;
      LinearLayout clickZhifubao = rootView.findViewById(id);
      if (clickZhifubao == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_weixin_delete;
      ImageView imageWeixinDelete = rootView.findViewById(id);
      if (imageWeixinDelete == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.image_zhifubao_delete;
      ImageView imageZhifubaoDelete = rootView.findViewById(id);
      if (imageZhifubaoDelete == null) {
        break missingId;
      }

      // The included layout is located by its own id first, so a missing include is reported under
      // llEmptyLayout, and EmptyLayoutBinding.bind is called only on a non-null view.
      id = com.dorromex.lingshibang_fuwu.R.id.llEmptyLayout;
      View llEmptyLayout = rootView.findViewById(id);
      if (llEmptyLayout == null) {
        break missingId;
      }
      // This nested bind runs before tvAliAccount and tvRealName are looked up, so whatever it
      // does on failure happens before those two are checked.
      EmptyLayoutBinding binding_llEmptyLayout = EmptyLayoutBinding.bind(llEmptyLayout);

      id = com.dorromex.lingshibang_fuwu.R.id.tvAliAccount;
      TextView tvAliAccount = rootView.findViewById(id);
      if (tvAliAccount == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvRealName;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the nested binding is passed in where the other fields
      // receive views.
      return new ActivityZhanghuguanliBinding((LinearLayout) rootView, clickWeixin, clickZhifubao,
          imageWeixinDelete, imageZhifubaoDelete, binding_llEmptyLayout, tvAliAccount, tvRealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
