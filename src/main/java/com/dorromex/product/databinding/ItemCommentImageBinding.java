/*
 * Holds typed references to the views of the item_comment_image layout: a ConstraintLayout root
 * containing one RoundedImageView. Both inflate overloads create the layout and pass the new root
 * to bind. bind looks up the image by ID and builds the object, so an instance either has non-null
 * fields or construction fails with a NullPointerException naming the missing ID.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivImage;

  private ItemCommentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done separately below, which means bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rivImage;
      RoundedImageView rivImage = rootView.findViewById(id);
      if (rivImage == null) {
        break missingId;
      }

      return new ItemCommentImageBinding((ConstraintLayout) rootView, rivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
