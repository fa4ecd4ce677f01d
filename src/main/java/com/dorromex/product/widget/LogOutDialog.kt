/*
 * Shows a centered confirm/cancel popup on whichever activity ActivityUtils reports as topmost
 * when the popup is built, so callers pass no Context. Each button dismisses the popup and then
 * reports the choice to the DialogDelegate.
 */
package com.dorromex.product.widget

import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.utils.utilcode.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView

class LogOutDialog(var delegate: LogOutDialog.DialogDelegate) : CenterPopupView(ActivityUtils.getTopActivity()) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            delegate.onSubmit()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            delegate.onCancel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_logout
    }
}
