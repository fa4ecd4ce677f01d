/*
 * Collects the views of activity_choose_city inside a LinearLayout root: two LinearLayouts,
 * llChoose and llLocation, and two TextViews, tvCity and tvLocationCity. bind is the only place
 * where views are resolved. The inflate overloads just create the tree and pass it on, so the
 * failure rules are the same whichever entry point is used.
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

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocationCity;

  private ActivityChooseCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChoose,
      @NonNull LinearLayout llLocation, @NonNull TextView tvCity,
      @NonNull TextView tvLocationCity) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.llLocation = llLocation;
    this.tvCity = tvCity;
    this.tvLocationCity = tvLocationCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the layout's root element are not
    // applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    // A null parent combined with a true flag makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run llChoose, llLocation, tvCity, tvLocationCity. If only tvCity were missing, the
    // first two would be found and the exception would name tvCity.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.llChoose;
      LinearLayout llChoose = rootView.findViewById(id);
      if (llChoose == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvLocationCity;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      return new ActivityChooseCityBinding((LinearLayout) rootView, llChoose, llLocation, tvCity,
          tvLocationCity);
    }
    // The exception carries the resource's full name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
