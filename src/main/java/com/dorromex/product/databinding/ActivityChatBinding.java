/*
 * Holds the views of activity_chat under a LinearLayout root: an EditText, a send TextView, an
 * ImageView, a RecyclerView, and a SmartRefreshLayout with its ClassicsFooter. Callers get an
 * instance through inflate or bind. inflate builds the tree and delegates to bind, which resolves
 * the six children in declaration order and throws a NullPointerException naming the first one
 * missing. The views are only located here; none of them is configured.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView ivChooseImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSend;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ClassicsFooter footer, @NonNull ImageView ivChooseImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.footer = footer;
    this.ivChooseImage = ivChooseImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than parent, which is the view
    // bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The six lookups run in this order: etContent, footer, ivChooseImage, recyclerView,
    // refresh_layout, tvSend. If the layout lacked both recyclerView and tvSend, the block would
    // exit at recyclerView, and the message would name only that id.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.footer;
      // findViewById is generic, so the assignment casts the result. A view of another type under
      // this id causes a ClassCastException here instead of the missing-view error.
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.ivChooseImage;
      ImageView ivChooseImage = rootView.findViewById(id);
      if (ivChooseImage == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, etContent, footer, ivChooseImage,
          recyclerView, refreshLayout, tvSend);
    }
    // getResourceName gives the package:type/name string that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
