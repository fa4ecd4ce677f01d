/*
 * Binds the xpo_clear_cache layout, a LinearLayout with title, cancel and submit text views, to
 * typed fields. inflate loads the layout into a root that bind then searches for the three views
 * in order. The first one not found stops the search and raises a NullPointerException naming its
 * id. getRoot returns the LinearLayout itself.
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

public final class XpoClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private XpoClearCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpoClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpoClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.dorromex.product.R, unlike the view ids in bind. Both must resolve
    // against this inflated layout.
    View root = inflater.inflate(R.layout.xpo_clear_cache, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpoClearCacheBinding bind(@NonNull View rootView) {
    // View ids for this layout come from the com.dorromex.lingshibang_fuwu resources.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // missing. With tv_cancel and tv_submit present but tv_title absent, the message names
    // tv_title.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpoClearCacheBinding((LinearLayout) rootView, tvCancel, tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
