/*
 * Binds the item_photo layout: a LinearLayout root holding an add-photo ImageView, a delete
 * ImageView, a RoundedImageView for the photo and a RelativeLayout. inflate hands its new root to
 * bind. bind requires all four IDs, checks them in the order add, delete, photo, container, and
 * returns the binding only when each one is present.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imAddPhoto;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final RoundedImageView imPhoto;

  @NonNull
  public final RelativeLayout rlImage;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imAddPhoto,
      @NonNull ImageView imDelete, @NonNull RoundedImageView imPhoto,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.imAddPhoto = imAddPhoto;
    this.imDelete = imDelete;
    this.imPhoto = imPhoto;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on every call with nothing cached, so each call yields a
    // distinct view tree and binding.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_add_photo;
      ImageView imAddPhoto = rootView.findViewById(id);
      if (imAddPhoto == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.im_delete;
      ImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.im_photo;
      RoundedImageView imPhoto = rootView.findViewById(id);
      if (imPhoto == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException after all four lookups have succeeded.
      return new ItemPhotoBinding((LinearLayout) rootView, imAddPhoto, imDelete, imPhoto, rlImage);
    }
    // The message joins a fixed prefix with the resource name of the missing view, for example its
    // im_delete entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
