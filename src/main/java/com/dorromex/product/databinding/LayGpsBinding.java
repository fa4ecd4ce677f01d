/*
 * Binds the lay_gps layout, a LinearLayout root with an ImageView named tvCancel and two
 * TextViews, tvConfirm and tvContent. inflate builds the tree and calls bind. bind finds each
 * child by its ID from com.dorromex.lingshibang_fuwu.R, checks each for null in field order and
 * then builds the immutable binding.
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

public final class LayGpsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView: bind assigns the view found by tv_cancel straight to an ImageView
     * variable, so the layout must put an ImageView there or the implicit cast throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private LayGpsBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayGpsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // All three IDs come from com.dorromex.lingshibang_fuwu.R, not from the imported
            // com.dorromex.product.R.
            id = com.dorromex.lingshibang_fuwu.R.id.tv_cancel;
            ImageView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new LayGpsBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent);
        }
        // Names the first ID whose lookup returned null; the IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
