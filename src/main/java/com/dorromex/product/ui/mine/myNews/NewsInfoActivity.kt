/*
 * Shows the title, creation time and content of one message. The message arrives as a parcelable
 * under the intent extra "message", which MyNewsListFragment supplies on item click. If the extra
 * is absent, all three views get null text.
 */
package com.dorromex.product.ui.mine.myNews

import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.MessageListBean
import com.talrozo.utils.ext.clickWithTrigger

class NewsInfoActivity : BaseKActivity() {

    private var message: MessageListBean.Message? = null

    override fun initView() {
        message = intent.getParcelableExtra("message")
        findViewById<ImageView>(R.id.head_back_ly).clickWithTrigger {
            finish()
        }
        findViewById<TextView>(R.id.tvTitle).text = message?.title
        // The list row shows appTime, while this screen shows createTime.
        findViewById<TextView>(R.id.tvTime).text = message?.createTime
        findViewById<TextView>(R.id.tvContent).text = message?.content
    }

    override fun initData() {
    }

    override fun layoutId() = R.layout.activity_message_info
}
