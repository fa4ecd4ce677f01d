/*
 * Wraps the progress_custom_dialog layout. It has no child views with IDs to bind, so the binding
 * holds only its LinearLayout root. inflate builds the tree and calls bind, which checks the view
 * for null and casts it.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ProgressCustomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ProgressCustomDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.progress_custom_dialog, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCustomDialogBinding bind(@NonNull View rootView) {
        // The error names the parameter instead of a resource, since there are no child IDs to
        // report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ProgressCustomDialogBinding((LinearLayout) rootView);
    }
}
