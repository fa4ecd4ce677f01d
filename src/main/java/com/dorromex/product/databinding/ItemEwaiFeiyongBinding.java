/*
 * Wraps the item_ewai_feiyong layout as public final fields that callers fill in directly. Its
 * LinearLayout root holds a nested LinearLayout, a RecyclerView and three TextViews. Views reach
 * an instance only through bind, called either by the inflate overloads or directly on an already
 * inflated row. bind checks each ID in turn and stops at the first one that is missing.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ItemEwaiFeiyongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEwaiFeiyong;

  @NonNull
  public final RecyclerView rvEWaiImage;

  @NonNull
  public final TextView tvEWaiMoney;

  @NonNull
  public final TextView tvEWaiName;

  @NonNull
  public final TextView tvEWaiPayment;

  private ItemEwaiFeiyongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEwaiFeiyong, @NonNull RecyclerView rvEWaiImage,
      @NonNull TextView tvEWaiMoney, @NonNull TextView tvEWaiName,
      @NonNull TextView tvEWaiPayment) {
    this.rootView = rootView;
    this.llEwaiFeiyong = llEwaiFeiyong;
    this.rvEWaiImage = rvEWaiImage;
    this.tvEWaiMoney = tvEWaiMoney;
    this.tvEWaiName = tvEWaiName;
    this.tvEWaiPayment = tvEWaiPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEwaiFeiyongBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEwaiFeiyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ewai_feiyong, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after the inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEwaiFeiyongBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it still holds
    // the ID of the view that was not found.
    missingId: {
      id = R.id.llEwaiFeiyong;
      LinearLayout llEwaiFeiyong = rootView.findViewById(id);
      if (llEwaiFeiyong == null) {
        break missingId;
      }

      id = R.id.rvEWaiImage;
      RecyclerView rvEWaiImage = rootView.findViewById(id);
      if (rvEWaiImage == null) {
        break missingId;
      }

      id = R.id.tvEWaiMoney;
      TextView tvEWaiMoney = rootView.findViewById(id);
      if (tvEWaiMoney == null) {
        break missingId;
      }

      id = R.id.tvEWaiName;
      TextView tvEWaiName = rootView.findViewById(id);
      if (tvEWaiName == null) {
        break missingId;
      }

      id = R.id.tvEWaiPayment;
      TextView tvEWaiPayment = rootView.findViewById(id);
      if (tvEWaiPayment == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other View type throws
      // ClassCastException here, even when all five children were found.
      return new ItemEwaiFeiyongBinding((LinearLayout) rootView, llEwaiFeiyong, rvEWaiImage,
          tvEWaiMoney, tvEWaiName, tvEWaiPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
