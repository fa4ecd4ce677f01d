/*
 * Binds the layout_native_tab_button layout, whose LinearLayout root contains two ImageViews, a
 * nested LinearLayout container and a TextView. inflate creates the view tree and hands it to
 * bind. bind looks up the four children one after another, stops at the first missing one and
 * throws with its resource name, or otherwise stores all four with the root in final fields. bind
 * only reads the tree and sets no view properties.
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

public final class LayoutNativeTabButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabBtnCenter;

    /**
     * A LinearLayout found inside the root by ID, distinct from rootView itself.
     */
    @NonNull
    public final LinearLayout tabBtnContainer;

    @NonNull
    public final ImageView tabBtnDefault;

    @NonNull
    public final TextView tabBtnTitle;

    private LayoutNativeTabButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView tabBtnCenter, @NonNull LinearLayout tabBtnContainer,
            @NonNull ImageView tabBtnDefault, @NonNull TextView tabBtnTitle) {
        this.rootView = rootView;
        this.tabBtnCenter = tabBtnCenter;
        this.tabBtnContainer = tabBtnContainer;
        this.tabBtnDefault = tabBtnDefault;
        this.tabBtnTitle = tabBtnTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must attach getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeTabButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_native_tab_button, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeTabButtonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // All four IDs come from com.dorromex.product.R. They are checked in field order, and the
            // first missing one is named.
            id = R.id.tab_btn_center;
            ImageView tabBtnCenter = rootView.findViewById(id);
            if (tabBtnCenter == null) {
                break missingId;
            }

            id = R.id.tab_btn_container;
            // Assigned to LinearLayout, so if tab_btn_container names another view class, the
            // implicit cast throws ClassCastException rather than taking the missing-ID path.
            LinearLayout tabBtnContainer = rootView.findViewById(id);
            if (tabBtnContainer == null) {
                break missingId;
            }

            id = R.id.tab_btn_default;
            ImageView tabBtnDefault = rootView.findViewById(id);
            if (tabBtnDefault == null) {
                break missingId;
            }

            id = R.id.tab_btn_title;
            TextView tabBtnTitle = rootView.findViewById(id);
            if (tabBtnTitle == null) {
                break missingId;
            }

            // Every field is non-null once this line is reached.
            return new LayoutNativeTabButtonBinding((LinearLayout) rootView, tabBtnCenter,
                    tabBtnContainer, tabBtnDefault, tabBtnTitle);
        }
        // id is the ID that failed; for example, tab_btn_default when center and container were
        // both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
