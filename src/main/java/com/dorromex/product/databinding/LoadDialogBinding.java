/*
 * Binds the load_dialog layout, a LinearLayout root containing a ProgressBar circleProgress and a
 * TextView tvContent. inflate creates the tree and calls bind. bind finds both children, keeps
 * them in final fields and returns the binding, or throws a NullPointerException naming the first
 * one not found.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class LoadDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a ProgressBar, so bind requires the view at circle_progress to be one.
     */
    @NonNull
    public final ProgressBar circleProgress;

    @NonNull
    public final TextView tvContent;

    private LoadDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar circleProgress,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root, which bind needs.
        View root = inflater.inflate(R.layout.load_dialog, parent, false);
        if (attachToParent) {
            // Adds the root to parent before binding, so a later bind failure leaves the view
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // circle_progress comes from com.dorromex.product.R and tv_content from
            // com.dorromex.lingshibang_fuwu.R. The first one missing is the one reported.
            id = R.id.circle_progress;
            ProgressBar circleProgress = rootView.findViewById(id);
            if (circleProgress == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new LoadDialogBinding((LinearLayout) rootView, circleProgress, tvContent);
        }
        // id is circle_progress if the ProgressBar was absent, otherwise tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
