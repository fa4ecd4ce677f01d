/*
 * Binds the layout_titlebar layout: a LinearLayout root with ImageViews headBackLy and imRight,
 * TextViews headTitleTv and tvRight, a plain View navigationLine and a RelativeLayout toolbar.
 * inflate builds the tree and passes it to bind. bind looks up six children by ID, stops at the
 * first missing one and reports it, and otherwise stores them in final fields. The lin field is
 * not looked up: it is the root itself, so getRoot() and lin return the same object.
 */
package com.dorromex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.product.R;

public final class LayoutTitlebarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so the view behind head_back_ly must be an ImageView or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ImageView headBackLy;

    @NonNull
    public final TextView headTitleTv;

    @NonNull
    public final ImageView imRight;

    /**
     * Always the same object as rootView, since bind casts the root once and passes it for both.
     */
    @NonNull
    public final LinearLayout lin;

    /**
     * Typed as plain View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View navigationLine;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvRight;

    private LayoutTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView headBackLy,
            @NonNull TextView headTitleTv, @NonNull ImageView imRight, @NonNull LinearLayout lin,
            @NonNull View navigationLine, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.headBackLy = headBackLy;
        this.headTitleTv = headTitleTv;
        this.imRight = imRight;
        this.lin = lin;
        this.navigationLine = navigationLine;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached title bar; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitlebarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // IDs here come from two R classes: head_back_ly, head_title_tv, navigation_line and
            // tv_right from com.dorromex.lingshibang_fuwu.R, and im_right and toolbar from
            // com.dorromex.product.R.
            id = com.dorromex.lingshibang_fuwu.R.id.head_back_ly;
            ImageView headBackLy = rootView.findViewById(id);
            if (headBackLy == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.head_title_tv;
            TextView headTitleTv = rootView.findViewById(id);
            if (headTitleTv == null) {
                break missingId;
            }

            id = R.id.im_right;
            ImageView imRight = rootView.findViewById(id);
            if (imRight == null) {
                break missingId;
            }

            // The root is cast here and needs no lookup or null check. A root that is not a
            // LinearLayout throws ClassCastException at this point, before navigation_line is
            // checked.
            LinearLayout lin = (LinearLayout) rootView;

            id = com.dorromex.lingshibang_fuwu.R.id.navigation_line;
            View navigationLine = rootView.findViewById(id);
            if (navigationLine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Assigned to RelativeLayout, so a toolbar view of another class fails with
            // ClassCastException rather than the missing-ID exception.
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.dorromex.lingshibang_fuwu.R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // rootView and lin receive the same reference.
            return new LayoutTitlebarBinding((LinearLayout) rootView, headBackLy, headTitleTv,
                    imRight, lin, navigationLine, toolbar, tvRight);
        }
        // For example, a layout without im_right but with both head views gets here with id equal
        // to R.id.im_right, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
