/*
 * Centered popup with fixed content. The confirm text and the close image each dismiss the popup,
 * then notify the DialogDelegate.
 */
package com.dorromex.product.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.lxj.xpopup.core.CenterPopupView

class XGpsTipPopup(
    context: Context,
    var delegate: XGpsTipPopup.DialogDelegate
) : CenterPopupView(context) {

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

        // Despite its tv_ prefix, this view is looked up as an ImageView, so the layout must
        // define it as one.
        findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            delegate.onCancel()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.lay_gps
    }
}
