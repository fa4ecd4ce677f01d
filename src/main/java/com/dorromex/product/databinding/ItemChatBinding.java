/*
 * Inflates item_chat and keeps its root LinearLayout plus nine children: two LinearLayouts, two
 * ImageViews, two RoundedImageViews and three TextViews. Apart from tvSendTime, the children form
 * pairs: llChatLeft with llChatRight, and ivImage, rivAvatar and tvContent each with a
 * Left-suffixed twin. bind checks all nine ids in declaration order and constructs the object only
 * when each is found. The first missing one produces a NullPointerException naming it.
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

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageLeft;

  @NonNull
  public final LinearLayout llChatLeft;

  @NonNull
  public final LinearLayout llChatRight;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final RoundedImageView rivAvatarLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Private. The pairs of same-typed parameters are assigned positionally, so bind must pass each
   * twin in this exact order.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageLeft, @NonNull LinearLayout llChatLeft,
      @NonNull LinearLayout llChatRight, @NonNull RoundedImageView rivAvatar,
      @NonNull RoundedImageView rivAvatarLeft, @NonNull TextView tvContent,
      @NonNull TextView tvContentLeft, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageLeft = ivImageLeft;
    this.llChatLeft = llChatLeft;
    this.llChatRight = llChatRight;
    this.rivAvatar = rivAvatar;
    this.rivAvatarLeft = rivAvatarLeft;
    this.tvContent = tvContent;
    this.tvContentLeft = tvContentLeft;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines so bind receives this layout's root and not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Most ids here come from com.dorromex.product.R, the same R class as the layout, while
      // rivAvatar and tvContent come from com.dorromex.lingshibang_fuwu.R. Each lookup succeeds
      // only if the value it reads matches the id in the inflated layout.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageLeft;
      ImageView ivImageLeft = rootView.findViewById(id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.llChatLeft;
      LinearLayout llChatLeft = rootView.findViewById(id);
      if (llChatLeft == null) {
        break missingId;
      }

      id = R.id.llChatRight;
      LinearLayout llChatRight = rootView.findViewById(id);
      if (llChatRight == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rivAvatarLeft;
      RoundedImageView rivAvatarLeft = rootView.findViewById(id);
      if (rivAvatarLeft == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentLeft;
      TextView tvContentLeft = rootView.findViewById(id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the top element of
      // item_chat to be a LinearLayout.
      return new ItemChatBinding((LinearLayout) rootView, ivImage, ivImageLeft, llChatLeft,
          llChatRight, rivAvatar, rivAvatarLeft, tvContent, tvContentLeft, tvSendTime);
    }
    // For example, with ivImage present and ivImageLeft absent, id holds the ivImageLeft value,
    // the remaining seven views are never looked up, and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
