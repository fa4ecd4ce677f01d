/*
 * Inflates the fragment_order layout and keeps its root LinearLayout together with a top
 * container, a ViewPager and an XTabLayout, the three children bind requires. Both inflate
 * overloads route through bind, which checks topView, viewPager and xtablayout in that order. It
 * throws a NullPointerException naming the first one absent, so a constructed instance holds no
 * nulls.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorromex.product.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xtablayout;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topView,
      @NonNull ViewPager viewPager, @NonNull XTabLayout xtablayout) {
    this.rootView = rootView;
    this.topView = topView;
    this.viewPager = viewPager;
    this.xtablayout = xtablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind gets the layout's root rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.topView;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.xtablayout;
      XTabLayout xtablayout = rootView.findViewById(id);
      if (xtablayout == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a LinearLayout; the three children
      // are already known to be non-null here.
      return new FragmentOrderBinding((LinearLayout) rootView, topView, viewPager, xtablayout);
    }
    // If viewPager is missing, id still holds its value and the message names it in
    // package:type/entry form, while xtablayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
