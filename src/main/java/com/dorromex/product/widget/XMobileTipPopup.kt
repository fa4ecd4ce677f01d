/*
 * Centered popup that shows tip and, on confirm, dismisses itself, notifies the delegate and opens
 * the dialer with tip as the number. The close image only dismisses and notifies.
 */
package com.dorromex.product.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.lxj.xpopup.core.CenterPopupView

class XMobileTipPopup(context: Context, var tip: String, var delegate: XMobileTipPopup.DialogDelegate) :
    CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_content).text = tip
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // The dialer opens only after onSubmit returns. ACTION_DIAL only fills in the number,
            // so no call permission is needed. tip goes into the URI unchanged, e.g. 4001234567
            // becomes tel:4001234567.
            delegate.onSubmit()
            // 创建意图
            val intent = Intent(Intent.ACTION_DIAL);

            // 创建要拨打的号码
            val data = Uri.parse("tel:" + tip);

            // 设置intent的Data，这个是真正要跳转的内容
            intent.setData(data);

            // 设置一个启动新任务的标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 启动一个新的Activity
            context.startActivity(intent);

        }

        // tv_cancel is an ImageView in this layout, not a TextView.
        findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            delegate.onCancel()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.lay_mobile
    }
}
