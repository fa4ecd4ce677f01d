/*
 * Binds the layout_empty layout, a RelativeLayout root with an ImageView ivEmptyImg and a TextView
 * tvEmptyText. The inflate overloads create the tree and call bind. bind finds both children,
 * stores them with the root and returns the binding, or throws a NullPointerException naming the
 * first missing child.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEmptyImg;

    @NonNull
    public final TextView tvEmptyText;

    private LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptyImg,
            @NonNull TextView tvEmptyText) {
        this.rootView = rootView;
        this.ivEmptyImg = ivEmptyImg;
        this.tvEmptyText = tvEmptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Both IDs come from com.dorromex.product.R. Only the first missing one is reported.
            id = R.id.iv_empty_img;
            ImageView ivEmptyImg = rootView.findViewById(id);
            if (ivEmptyImg == null) {
                break missingId;
            }

            id = R.id.tv_empty_text;
            TextView tvEmptyText = rootView.findViewById(id);
            if (tvEmptyText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new LayoutEmptyBinding((RelativeLayout) rootView, ivEmptyImg, tvEmptyText);
        }
        // Only the break paths get here; a successful run returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
