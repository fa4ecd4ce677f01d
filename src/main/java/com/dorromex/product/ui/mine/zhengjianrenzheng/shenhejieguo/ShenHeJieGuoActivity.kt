/*
 * Shows the result of a submitted review and sends the user on from there. Callers start it
 * through launch, which packs type, skillId, status and reason into the intent. initView reads
 * them back under the same keys and with the same defaults, then picks the icon and texts by
 * status. The confirm button branches on that same status and, in the rejected case, on type to
 * choose which submission screen to reopen.
 */
package com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.utils.ext.widget.loadImage
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.getString
import kotlinx.android.synthetic.main.activity_shenhe_jieguo.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class ShenHeJieGuoActivity : BaseKActivity() {

    companion object {
        /**
         * Any status other than 1 or 2 is shown as the success case. Reason is only displayed when
         * status is 2, so it defaults to empty.
         */
        fun launch(context: Context, type: Int, skillId: Int, status: Int, reason: String = "") {
            val pairs = arrayOf("type" to type, "skillId" to skillId, "status" to status, "reason" to reason)
            val intent = Intent(context, ShenHeJieGuoActivity::class.java).fillIntentArguments(*pairs)
            // A non-activity context such as the application context cannot start an activity
            // without NEW_TASK, so the flag is added only in that case.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    // These defaults match the intent fallbacks in initView, so a launch without extras shows the
    // status 1 state with type 1.
    private var type: Int = 1
    private var skillId = -1
    private var status: Int = 1
    private var reason: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_shenhe_jieguo
    }

    override fun initView() {
        type = intent.getIntExtra("type", 1)
        skillId = intent.getIntExtra("skillId", -1)
        status = intent.getIntExtra("status", 1)
        reason = intent.getString("reason")

        head_title_tv.text = ""
        head_back_ly.setOnClickListener {
            finish()
        }

        // Status 1 shows the waiting texts, and 2 shows the rejection texts with the reason. Any
        // other value, for example 0 or 3, shows the success texts.
        if (status == 1) {
            ivStatus.loadImage(R.mipmap.sh_icon_shz)
            tvStatus.text = "资料审核中"
            tvStatusTip.text = "审核时间需1~3天, 请耐心等待"
            tvOk.text = "好的"
        } else if (status == 2) {
            ivStatus.loadImage(R.mipmap.sh_icon_shsb)
            tvStatus.text = "审核未通过, 请重新提交资料"
            tvStatusTip.text = "原因: $reason"
            tvOk.text = "重新提交资料"
        } else {
            ivStatus.loadImage(R.mipmap.sh_icon_shcg)
            tvStatus.text = "恭喜您, 审核成功"
            tvStatusTip.text = "零时帮 帮您赚"
            tvOk.text = "开启赚钱模式吧"
        }

        tvOk.clickWithTrigger {
            // Status 1 just closes this screen. Status 2 reopens a submission screen. Anything
            // else opens MainActivity with index 0.
            if (status == 1) {
                finish()
            } else if (status == 2) {
                // Type 1 returns to ShiMingRenZhengActivity with no extras, and any other type
                // reopens ZhengJianRenZhengActivity for the same skillId. Both paths finish this
                // screen so that back does not land on the old result.
                if (type == 1) {
                    val context: Context = this
                    val intent = Intent(this, ShiMingRenZhengActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    finish()
                } else {
                    val context: Context = this
                    val pairs = arrayOf("skillId" to skillId)
                    val intent = Intent(this, ZhengJianRenZhengActivity::class.java).fillIntentArguments(*pairs)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    finish()
                }
            } else {
                // Unlike the rejection branches, this branch does not call finish, so this
                // activity remains on the back stack beneath MainActivity.
                val context: Context = this
                val pairs = arrayOf("index" to 0)
                val intent = Intent(this, MainActivity::class.java).fillIntentArguments(*pairs)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    // Nothing is loaded here; every value shown comes from the intent in initView.
    override fun initData() {
    }
}
