/*
 * Bottom popup with two share targets and a cancel button. Tapping a target closes the popup and
 * then calls onShare with a code: 1 for ivSharePyq, 0 for ivShareWechat. Cancel only closes, so
 * onShare is not called.
 */
package com.dorromex.product.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.utils.ext.clickWithTrigger

/**
 *
 * 分享对话框
 */
class ShareDialog(context: Context, private val onShare: (platform: Int) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivSharePyq).clickWithTrigger {
            dismiss()
            // Closing comes first, so onShare runs after the popup has started to dismiss.
            onShare(1)
         }
        findViewById<ImageView>(R.id.ivShareWechat).clickWithTrigger {
            dismiss()
            onShare(0)
        }

        findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
            dismiss()
        }
    }
}
