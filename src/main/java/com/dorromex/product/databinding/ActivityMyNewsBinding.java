/*
 * Binds the activity_my_news layout. inflate builds the tree, and bind fetches a ViewPager and an
 * XTabLayout by id and keeps both with the root. If either is absent, bind throws a
 * NullPointerException with that id's resource name instead of returning.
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

public final class ActivityMyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xtablayout;

  private ActivityMyNewsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull XTabLayout xtablayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.xtablayout = xtablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; any attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.viewPager;
      // A view under this id that is not a ViewPager fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.xtablayout;
      XTabLayout xtablayout = rootView.findViewById(id);
      if (xtablayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ActivityMyNewsBinding((LinearLayout) rootView, viewPager, xtablayout);
    }
    // id still holds the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
