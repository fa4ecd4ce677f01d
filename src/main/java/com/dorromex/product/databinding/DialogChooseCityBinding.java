/*
 * Binds the dialog_choose_city layout, exposing ivCancel, tvOk and three WheelView fields named
 * for province, city and district. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves the five children by id and builds the binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout for bind's cast to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dorromex.product.R;

public final class DialogChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The three wheels are separate fields, and this class sets up no link between their selections.
   */
  @NonNull
  public final WheelView wheelViewCity;

  @NonNull
  public final WheelView wheelViewDistrict;

  @NonNull
  public final WheelView wheelViewProvince;

  private DialogChooseCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvOk, @NonNull WheelView wheelViewCity,
      @NonNull WheelView wheelViewDistrict, @NonNull WheelView wheelViewProvince) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvOk = tvOk;
    this.wheelViewCity = wheelViewCity;
    this.wheelViewDistrict = wheelViewDistrict;
    this.wheelViewProvince = wheelViewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind always receives this layout and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_choose_city, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivCancel, tvOk, wheelViewCity, wheelViewDistrict, wheelViewProvince.
   * For example, a layout lacking both tvOk and wheelViewCity is reported as missing tvOk.
   */
  @NonNull
  public static DialogChooseCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.wheelViewCity;
      WheelView wheelViewCity = rootView.findViewById(id);
      if (wheelViewCity == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.wheelViewDistrict;
      WheelView wheelViewDistrict = rootView.findViewById(id);
      if (wheelViewDistrict == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.wheelViewProvince;
      WheelView wheelViewProvince = rootView.findViewById(id);
      if (wheelViewProvince == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new DialogChooseCityBinding((LinearLayout) rootView, ivCancel, tvOk, wheelViewCity,
          wheelViewDistrict, wheelViewProvince);
    }
    // Here id holds the id whose lookup failed, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
