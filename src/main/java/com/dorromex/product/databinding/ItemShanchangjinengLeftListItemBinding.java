/*
 * Wraps the item_shanchangjineng_left_list_item layout in a ViewBinding. Both inflate overloads
 * build the view tree and hand it to bind, which looks up four child views by ID and stores them,
 * together with the FrameLayout root, in final fields. Callers can also pass an already inflated
 * view straight to bind. If any required child is absent, bind throws a NullPointerException
 * naming the missing resource instead of returning a partial binding.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class ItemShanchangjinengLeftListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View chooseView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llBackview;

    @NonNull
    public final TextView tvTitle;

    private ItemShanchangjinengLeftListItemBinding(@NonNull FrameLayout rootView,
            @NonNull View chooseView, @NonNull ImageView imageView,
            @NonNull LinearLayout llBackview, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chooseView = chooseView;
        this.imageView = imageView;
        this.llBackview = llBackview;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShanchangjinengLeftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShanchangjinengLeftListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind expects;
        // with true it would return parent instead.
        View root = inflater.inflate(R.layout.item_shanchangjineng_left_list_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent here throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShanchangjinengLeftListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.chooseView;
            View chooseView = rootView.findViewById(id);
            if (chooseView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_backview;
            LinearLayout llBackview = rootView.findViewById(id);
            if (llBackview == null) {
                break missingId;
            }

            // This ID comes from com.dorromex.lingshibang_fuwu.R, not com.dorromex.product.R.
            id = com.dorromex.lingshibang_fuwu.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a FrameLayout, even
            // when all four children were found.
            return new ItemShanchangjinengLeftListItemBinding((FrameLayout) rootView, chooseView,
                    imageView, llBackview, tvTitle);
        }
        // Reached only by a break, so id still holds the last ID tried and the message names the
        // first view not found; for example, chooseView when that first lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
