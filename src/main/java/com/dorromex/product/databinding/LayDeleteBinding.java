/*
 * Gives typed access to the lay_delete layout: a LinearLayout root holding three TextViews,
 * tvCancel, tvConfirm and tvContent. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be called on a view inflated elsewhere. Every field is set once in the
 * private constructor and is final, so a binding instance refers to the same view objects for its
 * lifetime.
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

public final class LayDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private LayDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
    public static LayDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_delete, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so attachToParent true needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayDeleteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // All three IDs come from com.dorromex.lingshibang_fuwu.R. They are checked in order, and
            // only the first missing one is named in the exception.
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

            id = com.dorromex.lingshibang_fuwu.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Constructed only after all three lookups succeed, so no field is ever null.
            return new LayDeleteBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent);
        }
        // If the ID has no resource name, getResourceName throws Resources.NotFoundException
        // instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
