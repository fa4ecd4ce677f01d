/*
 * Inflates the fragment_home layout and keeps typed references to its root ConstraintLayout and
 * ten child views, so callers reach each view through a final field instead of repeated lookups.
 * Both inflate overloads end in bind, which is also the entry point when the view tree already
 * exists. bind looks the children up in a fixed order and builds the object only once all of them
 * are found, so an instance never holds a null view. The first absent id stops construction with a
 * NullPointerException.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot. bind casts the incoming view to
   * ConstraintLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final ViewFlipper vfMarquee;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddress, @NonNull TextView tvTodayCount, @NonNull TextView tvTodayMoney,
      @NonNull TextView tvTotalCount, @NonNull ViewFlipper vfMarquee) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTotalCount = tvTotalCount;
    this.vfMarquee = vfMarquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but parent still supplies LayoutParams for the root.
    // Attaching separately below means bind gets the layout's own root, since attaching inside
    // inflate would make it return the parent instead. With attachToParent true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    // break jumps past the return straight to the error path. The block can only be left by break
    // or return, so the code after it runs only on a failed lookup.
    missingId: {
      // Ids are read from com.dorromex.lingshibang_fuwu.R, so each lookup depends on that class's
      // value matching the id in the inflated layout.
      id = com.dorromex.lingshibang_fuwu.R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvTodayCount;
      TextView tvTodayCount = rootView.findViewById(id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvTodayMoney;
      TextView tvTodayMoney = rootView.findViewById(id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.vfMarquee;
      ViewFlipper vfMarquee = rootView.findViewById(id);
      if (vfMarquee == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, llLocation, recyclerView,
          refreshLayout, rlTitle, scrollView, tvAddress, tvTodayCount, tvTodayMoney, tvTotalCount,
          vfMarquee);
    }
    // Example: if llLocation is found but recycler_view is not, id still holds the recycler_view
    // value and the message ends with its package:type/entry name. An id with no resource entry
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
