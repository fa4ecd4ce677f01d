// Stand-in for XPopup's CenterPopupView: content centred on screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        int margin = (int) (30 * getResources().getDisplayMetrics().density);
        setPadding(margin, 0, margin, 0);
    }
}
