/*
 * Holds typed references to the views of the activity_bind_zhanghu layout: a LinearLayout root
 * with four EditText fields and three TextViews. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * each view by id and hands all of them to the private constructor. Once built, the object never
 * changes, and getRoot returns the same root every time.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityBindZhanghuBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It must be a LinearLayout, or bind fails with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etRealname;

  @NonNull
  public final EditText etZhanghao;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindZhanghuBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
                                     @NonNull EditText etMobile, @NonNull EditText etRealname,
                                     @NonNull EditText etZhanghao, @NonNull TextView tvOk,
                                     @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etRealname = etRealname;
    this.etZhanghao = etZhanghao;
    this.tvOk = tvOk;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindZhanghuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the new tree gets no layout parameters from a
    // container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindZhanghuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view itself. With true, LayoutInflater
    // would return parent instead, and bind would search and cast the wrong view. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_bind_zhanghu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindZhanghuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if et_code is found but et_mobile is not, the block exits with id equal to
    // et_mobile's id, and the exception names that view. Later views such as tvOk are never
    // checked.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.etRealname;
      EditText etRealname = rootView.findViewById(id);
      if (etRealname == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.et_zhanghao;
      EditText etZhanghao = rootView.findViewById(id);
      if (etZhanghao == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed.
      return new ActivityBindZhanghuBinding((LinearLayout) rootView, etCode, etMobile, etRealname,
          etZhanghao, tvOk, tvSend, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
