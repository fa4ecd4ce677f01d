/*
 * Holds typed references to six views of a layout whose root is a LinearLayout: an image, a
 * RecyclerView, a rounded image and three text views. inflate inflates the layout and passes the
 * view to bind. bind looks the six ids up in declaration order and either builds the instance or
 * throws, naming the first id not found. The references are final, so each inflated tree needs its
 * own binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityQuerenshangmenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDelete;

  /**
   * Only the view is located; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RoundedImageView rivTopImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameBottom;

  @NonNull
  public final TextView tvNameTop;

  private ActivityQuerenshangmenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imDelete, @NonNull RecyclerView recyclerViewBottom,
      @NonNull RoundedImageView rivTopImage, @NonNull TextView tvConfirm,
      @NonNull TextView tvNameBottom, @NonNull TextView tvNameTop) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.recyclerViewBottom = recyclerViewBottom;
    this.rivTopImage = rivTopImage;
    this.tvConfirm = tvConfirm;
    this.tvNameBottom = tvNameBottom;
    this.tvNameTop = tvNameTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuerenshangmenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuerenshangmenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; addView below attaches the view
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_querenshangmen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuerenshangmenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // im_delete is checked first, so if it is missing the error names it even when later views
      // are missing too.
      id = com.dorromex.lingshibang_fuwu.R.id.im_delete;
      ImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.recycler_view_bottom;
      RecyclerView recyclerViewBottom = rootView.findViewById(id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivTopImage;
      RoundedImageView rivTopImage = rootView.findViewById(id);
      if (rivTopImage == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_name_bottom;
      TextView tvNameBottom = rootView.findViewById(id);
      if (tvNameBottom == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_name_top;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityQuerenshangmenBinding((LinearLayout) rootView, imDelete,
          recyclerViewBottom, rivTopImage, tvConfirm, tvNameBottom, tvNameTop);
    }
    // For example, with im_delete and recycler_view_bottom present but rivTopImage absent, the
    // third check breaks out with id equal to rivTopImage's id, and the message carries its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
