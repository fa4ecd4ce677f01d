/*
 * Binds the xpo_private layout to four typed text views, tvContent, tvKnow, tvNum3 and tvReject,
 * plus its LinearLayout root. inflate loads the layout and delegates to bind, which checks the ids
 * one by one and throws a NullPointerException naming the first one missing. The binding is
 * constructed only when all four are found.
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

public final class XpoPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvReject;

  private XpoPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvKnow, @NonNull TextView tvNum3, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvNum3 = tvNum3;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpoPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply; the optional
    // add below then places the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.xpo_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpoPrivateBinding bind(@NonNull View rootView) {
    // View ids for this layout come from the com.dorromex.lingshibang_fuwu resources.
    int id;
    // Lookups run in the order tv_content, tv_know, tv_num3, tv_reject. If tv_content exists but
    // tv_know does not, the search stops there and tv_num3 is never queried.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = com.dorromex.lingshibang_fuwu.R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a bound view of another type throws
      // ClassCastException instead of the missing-view error.
      return new XpoPrivateBinding((LinearLayout) rootView, tvContent, tvKnow, tvNum3, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
