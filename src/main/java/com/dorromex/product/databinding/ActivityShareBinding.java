/*
 * Binds a LinearLayout-rooted layout with one ImageView and one TextView. inflate builds the tree
 * and passes it to bind. bind looks up both ids and constructs the binding, or throws, naming
 * whichever id is missing first.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvQrCode;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.ivQrcode;
      // If ivQrcode is absent, tvQrCode is never looked up, and the message names ivQrcode.
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      // This id is read from com.dorromex.product.R, whereas the id above comes from
      // com.dorromex.lingshibang_fuwu.R.
      id = R.id.tvQrCode;
      // Both lookups search the same rootView tree by numeric id, so this one succeeds whenever
      // the tree holds a view carrying this id value.
      TextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, ivQrcode, tvQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
