/*
 * Holds the views of activity_face inside a LinearLayout root: a CircleTextureBorderView, a Button
 * and a RoundTextureView, the two custom views coming from the app's camera2 widget package.
 * inflate builds the tree and defers to bind. bind locates the three children by id in the order
 * border_view, btn, round_texture_view, and stops at the first one absent.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.dorromex.product.widget.camera2.CircleTextureBorderView;
import com.dorromex.product.widget.camera2.RoundTextureView;

public final class ActivityFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextureBorderView borderView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RoundTextureView roundTextureView;

  private ActivityFaceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextureBorderView borderView, @NonNull Button btn,
      @NonNull RoundTextureView roundTextureView) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btn = btn;
    this.roundTextureView = roundTextureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.border_view;
      // The assignment casts the found view to the custom class. A view with this id of another
      // type causes a ClassCastException rather than the missing-view error.
      CircleTextureBorderView borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.round_texture_view;
      RoundTextureView roundTextureView = rootView.findViewById(id);
      if (roundTextureView == null) {
        break missingId;
      }

      // Reached only once all three lookups return non-null views.
      return new ActivityFaceBinding((LinearLayout) rootView, borderView, btn, roundTextureView);
    }
    // For example, if border_view and btn are found but round_texture_view is not, this resolves
    // the last id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
