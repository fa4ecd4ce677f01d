/*
 * Binds the item_shanchangjineng_right_list_item layout, whose LinearLayout root must contain an
 * ImageView ivChoose and a TextView found by tvTitle. inflate creates the tree and delegates to
 * bind, which does the lookups, caches both children in final fields and returns the binding. A
 * missing child makes bind throw with the resource name instead.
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

public final class ItemShanchangjinengRightListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final TextView tvTitle;

    private ItemShanchangjinengRightListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChoose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShanchangjinengRightListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShanchangjinengRightListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params for the root; any attaching
        // happens afterwards, below.
        View root = inflater.inflate(R.layout.item_shanchangjineng_right_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShanchangjinengRightListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.ivChoose;
            // findViewById searches the root and its descendants, so a match on the root view
            // itself also counts.
            ImageView ivChoose = rootView.findViewById(id);
            if (ivChoose == null) {
                break missingId;
            }

            // Taken from com.dorromex.lingshibang_fuwu.R; the layout's title view must carry exactly
            // this ID.
            id = com.dorromex.lingshibang_fuwu.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemShanchangjinengRightListItemBinding((LinearLayout) rootView, ivChoose,
                    tvTitle);
        }
        // id is whichever lookup failed. If ivChoose is missing, tvTitle is never looked up and
        // ivChoose's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
