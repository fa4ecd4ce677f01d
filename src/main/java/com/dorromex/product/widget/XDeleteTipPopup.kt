/*
 * Centered confirm/cancel popup that shows the caller's tip text. Each button dismisses the popup,
 * then calls the matching DialogDelegate method.
 */
package com.dorromex.product.widget

import android.content.Context
import android.widget.TextView
import com.dorromex.product.R
import com.lxj.xpopup.core.CenterPopupView

class XDeleteTipPopup(
    context: Context,
    var tip: String,
    var delegate: XDeleteTipPopup.DialogDelegate
) :
    CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // tip is copied into the view here, so assigning the field after this runs does not change
        // the shown text.
        findViewById<TextView>(R.id.tv_content).text = tip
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
        return R.layout.lay_delete
    }
}
