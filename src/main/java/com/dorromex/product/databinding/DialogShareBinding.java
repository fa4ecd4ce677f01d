/*
 * Binds the dialog_share layout under a ConstraintLayout root, exposing two ImageViews and three
 * TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * ivSharePyq, ivShareWechat, tvCancel, tvPyqTip and tvShareTitle in that order and throws a
 * NullPointerException on the first one missing. Every field is final, so an instance always
 * refers to the views of a single inflation.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPyqTip;

  @NonNull
  public final TextView tvShareTitle;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSharePyq,
      @NonNull ImageView ivShareWechat, @NonNull TextView tvCancel, @NonNull TextView tvPyqTip,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivSharePyq = ivSharePyq;
    this.ivShareWechat = ivShareWechat;
    this.tvCancel = tvCancel;
    this.tvPyqTip = tvPyqTip;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if ivSharePyq is present but ivShareWechat is absent, the message names
   * ivShareWechat, and tvCancel and the later views are not looked up.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.ivSharePyq;
      ImageView ivSharePyq = rootView.findViewById(id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivShareWechat;
      ImageView ivShareWechat = rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The ids switch here to com.dorromex.product.R, the class that also supplies the layout;
      // the lookup still succeeds only if the value matches an id in the inflated tree.
      id = R.id.tvPyqTip;
      TextView tvPyqTip = rootView.findViewById(id);
      if (tvPyqTip == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, ivSharePyq, ivShareWechat,
          tvCancel, tvPyqTip, tvShareTitle);
    }
    // Reached only through a break, with id set to the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
