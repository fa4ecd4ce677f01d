/*
 * Binds the activity_main layout. inflate builds the tree, and bind finds a LinearLayout, three
 * NativeTabButton tabs and a ScrollViewPager by id, in that order, then stores them with the root.
 * The first id with no matching view stops bind with a NullPointerException naming it.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.dorromex.product.widget.NativeTabButton;
import com.dorromex.product.widget.ScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final NativeTabButton tab0;

  @NonNull
  public final NativeTabButton tab1;

  @NonNull
  public final NativeTabButton tab2;

  @NonNull
  public final ScrollViewPager viewPage;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull NativeTabButton tab0, @NonNull NativeTabButton tab1, @NonNull NativeTabButton tab2,
      @NonNull ScrollViewPager viewPage) {
    this.rootView = rootView;
    this.lin = lin;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, comes back; addView below
    // does any attaching that was requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is taken from com.dorromex.product.R, the same class as the layout. The remaining
      // ids come from com.dorromex.lingshibang_fuwu.R.
      id = R.id.lin;
      // findViewById also tests rootView itself, so if the root carried this id, the lin field
      // would be the root view.
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tab0;
      // findViewById is generic, so a view with this id that is not a NativeTabButton throws
      // ClassCastException at this assignment rather than returning null.
      NativeTabButton tab0 = rootView.findViewById(id);
      if (tab0 == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tab1;
      NativeTabButton tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tab2;
      NativeTabButton tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.viewPage;
      ScrollViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // All five lookups succeeded; casting the root throws ClassCastException unless it is a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, lin, tab0, tab1, tab2, viewPage);
    }
    // Only reached by a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
