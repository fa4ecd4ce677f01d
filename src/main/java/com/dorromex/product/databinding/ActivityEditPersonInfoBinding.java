/*
 * Binds the activity_edit_person_info layout, exposing one EditText with id et_password beneath a
 * LinearLayout root. inflate creates the tree and bind resolves that single child, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ActivityEditPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  private ActivityEditPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    // A null parent with this flag set causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, the exception can only ever name et_password.
    missingId: {
      id = com.dorromex.lingshibang_fuwu.R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a LinearLayout.
      return new ActivityEditPersonInfoBinding((LinearLayout) rootView, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
