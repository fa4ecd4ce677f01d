/*
 * Binds the fragment_base_list layout, whose root is a ConstraintLayout holding a RecyclerView and
 * a SmartRefreshLayout. It looks up the same recycler_view and refresh_layout ids as
 * FragmentBaseBinding. Its bind, however, only accepts a ConstraintLayout root, so the binding
 * class has to match the root type of the layout being bound. Both inflate overloads flow into
 * bind, which throws a NullPointerException naming the first missing id.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBaseListBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, so bind never receives the parent; attaching is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_view is looked up before refresh_layout, so a layout lacking both is reported as
   * missing recycler_view.
   */
  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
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

      // Throws a ClassCastException when the root is not a ConstraintLayout, for example if it is
      // given the LinearLayout root of fragment_base.
      return new FragmentBaseListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    // Reached only after a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
