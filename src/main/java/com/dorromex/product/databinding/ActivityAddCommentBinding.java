/*
 * Ties the add-comment layout to typed references for a text input, a list, an avatar image, a
 * rating bar and five text views. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds each view by ID in a fixed order and constructs the binding only when all
 * nine are present. Callers use getRoot as the content view and reach children through the public
 * final fields, which are set once in the constructor.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrozo.ratingbar.ScaleRatingBar;

public final class ActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * Receives only views that bind has already found non-null. The root is kept private and exposed
   * through getRoot.
   */
  private ActivityAddCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView recyclerView, @NonNull RoundedImageView rivAvatar,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView tvCommit, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvServiceContent,
      @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.rivAvatar = rivAvatar;
    this.simpleRatingBar = simpleRatingBar;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the parent's layout params. It
    // also lets bind run on this layout's own root, because attaching during inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null. If both et_content and tvPhone
    // are absent, the error reports et_content only.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // IDs come from a different R class than the layout does, but each must still resolve to a
      // view inside this inflated tree.
      id = com.dorromex.lingshibang_fuwu.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.rivAvatar;
      RoundedImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServiceContent;
      TextView tvServiceContent = rootView.findViewById(id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tvServiceTime;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityAddCommentBinding((LinearLayout) rootView, etContent, recyclerView,
          rivAvatar, simpleRatingBar, tvCommit, tvName, tvPhone, tvServiceContent, tvServiceTime);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
