/*
 * Binds the layout_logout layout: a ConstraintLayout root holding two TextViews, tvCancel and
 * tvConfirm. inflate builds the tree and calls bind. bind resolves both views by their
 * com.dorromex.lingshibang_fuwu.R IDs and returns an immutable binding, or throws when either is
 * absent.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class LayoutLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private LayoutLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the root to it is done separately
        // below.
        View root = inflater.inflate(R.layout.layout_logout, parent, false);
        if (attachToParent) {
            // Adds the new root as the last child of parent; parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLogoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Both IDs come from com.dorromex.lingshibang_fuwu.R. If both views are absent, only
            // tv_cancel is reported.
            id = com.dorromex.lingshibang_fuwu.R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException for any other root type.
            return new LayoutLogoutBinding((ConstraintLayout) rootView, tvCancel, tvConfirm);
        }
        // For example, if tvCancel exists but tvConfirm does not, id is tv_confirm and that name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
