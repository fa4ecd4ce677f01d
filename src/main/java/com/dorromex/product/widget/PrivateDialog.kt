/*
 * Centered consent popup that builds a sentence with two tappable, colored agreement titles and
 * two buttons that report accept or reject to the delegate. Each title opens AgreementActivity
 * with its own code. On both buttons the delegate is called before dismiss().
 */
package com.dorromex.product.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.ui.AgreementActivity
import com.lxj.xpopup.core.CenterPopupView

class PrivateDialog(context: Context, var delegate: PrivateDialog.PrivateDialogDelegate) :
    CenterPopupView(context) {
    interface PrivateDialogDelegate {
        fun onKnow()
        fun onCancle()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val ssb = SpannableStringBuilder()
        ssb.append("为了更好的保障您的权益，请您认真阅读《用户协议》和《隐私协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。")

        val userSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes 8 for the user agreement span; the privacy span below passes 7.
                AgreementActivity.launch(context,8)
            }
        }


        val policySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.launch(context,7)
            }
        }

        // The offsets are character indices into the text above, with the end excluded: 18..24
        // covers 《用户协议》 including both brackets, and 25..31 covers 《隐私协议》. Any edit to the
        // sentence shifts these indices, so they must be recounted.
        ssb.setSpan(userSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(policySpan, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Two separate color spans are needed because a span object can be attached at only one
        // range, and setting the same object again would move it.
        val colorUserSpan = ForegroundColorSpan(Color.parseColor("#00acff"))
        val colorPolicySpan = ForegroundColorSpan(Color.parseColor("#00acff"))
        ssb.setSpan(colorUserSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorPolicySpan, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val tv: TextView = findViewById(R.id.tv_num3)
//设置超链接可获取点击事件
        tv.movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(R.id.tv_num3).text = ssb


        findViewById<TextView>(R.id.tv_know).setOnClickListener {
            delegate.onKnow()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            delegate.onCancle()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_private
    }
}
