/*
 * Holds the two TextViews of the item_order_detail_item layout, a title and a detail line, beneath
 * a LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * tv_order_detail before tv_order_title and constructs the binding only if both are found.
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

public final class ItemOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderTitle;

  private ItemOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, the view a caller adds to a container; the two TextViews
    // are its descendants.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_order_detail is missing, the error names it even when tv_order_title is also
      // missing, because the block breaks on the first failed check.
      id = R.id.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemOrderDetailItemBinding((LinearLayout) rootView, tvOrderDetail, tvOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
