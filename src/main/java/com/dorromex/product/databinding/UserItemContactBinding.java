/*
 * Binds the user_item_contact layout to typed fields. inflate loads the layout and hands its root
 * to bind, which looks up the two text views by id and builds the binding, or throws if either is
 * absent. Callers then read tvId and tvName directly and use getRoot as the item view.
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

public final class UserItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private UserItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the parent supply layout params without adding the
    // view; attaching is done just below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.user_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemContactBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first view missing, such as tv_name when
    // tv_id was found.
    missingId: {
      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new UserItemContactBinding((LinearLayout) rootView, tvId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
