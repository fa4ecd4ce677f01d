/*
 * Bottom-anchored popup with a caller-supplied title and submit/cancel buttons. Each button
 * dismisses the popup first, then calls the matching DialogDelegate method.
 */
package com.dorromex.product.widget

import android.content.Context
import android.widget.TextView
import com.dorromex.product.R
import com.lxj.xpopup.core.BottomPopupView

class XTipPopup(context: Context, var title: String, var delegate: XTipPopup.DialogDelegate) :
    BottomPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // title is copied into the view here, so assigning the field after this runs does not
        // update the shown text.
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            dismiss()
            delegate.onSubmit()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            delegate.onCancel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_clear_cache
    }
}
