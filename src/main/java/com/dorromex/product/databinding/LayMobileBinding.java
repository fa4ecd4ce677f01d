/*
 * Binds the lay_mobile layout, whose LinearLayout root holds an ImageView field tvCancel and
 * TextView fields tvConfirm and tvContent. It has the same field types and looks up the same three
 * com.dorromex.lingshibang_fuwu.R IDs as LayGpsBinding, but inflates R.layout.lay_mobile. inflate
 * creates the tree and hands it to bind, which either returns a full binding or throws naming the
 * missing view.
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

public final class LayMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView despite its name; the layout's tv_cancel view must be an ImageView or the
     * implicit cast in bind fails.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private LayMobileBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCancel,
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
    public static LayMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from that parent without adding it.
        View root = inflater.inflate(R.layout.lay_mobile, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the view is already in parent if bind then throws
            // for a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayMobileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Each lookup sets id first so the failure path below can report it.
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

            return new LayMobileBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent);
        }
        // id still holds the failed lookup's ID; for example, tv_confirm when tvCancel was found
        // but tvConfirm was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
