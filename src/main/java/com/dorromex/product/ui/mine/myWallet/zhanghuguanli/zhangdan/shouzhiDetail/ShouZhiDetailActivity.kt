/*
 * Shows one bill entry passed in through the launching intent under the key "bill": its order
 * number, a type label, a signed amount, time, balance and, for withdrawals only, a review status.
 * All work happens in initView, which reads the extra, closes the screen if it is missing, then
 * fills the views; initData does nothing.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail

import android.widget.Toast
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.WorkerBillBean
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_shouzhi_detail.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class ShouZhiDetailActivity : BaseKActivity() {

    private var billBean: WorkerBillBean.BillBean? = null

    override fun layoutId(): Int {
        return R.layout.activity_shouzhi_detail
    }

    override fun initView() {
        billBean = intent.getParcelableExtra("bill")

        // Without the extra the screen shows a short notice and finishes, so the !! reads below
        // only run with a bill present.
        if (billBean == null) {
            Toast.makeText(this, "账单不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        head_title_tv.text = "收支详情"
        head_back_ly.setOnClickListener {
            finish()
        }

        tvOrderNum.text = billBean!!.orderNum

        // Types 1 to 3 are income; any other value is labelled as a withdrawal.
        tvType.text = when (billBean!!.operType) {
            1 -> "订单收入"
            2 -> "额外费用收入"
            3 ->"平台返现"
            else -> "提现"
        }

        // The sign follows operType: values below 4 get a plus and 4 or above a minus, so type 4
        // shows as money going out.
        tvMoney.text = (if (billBean!!.operType!! < 4) "+" else "-") +
                billBean!!.amount.getNoMoreThanTwoDigits()

        tvTime.text = billBean!!.operTime

        tvBalance.text = billBean!!.balance.getNoMoreThanTwoDigits().toString()

        // Only type 4 shows the status row; operStatus 1 is shown as under review, any other value
        // as approved.
        if (billBean!!.operType == 4) {
            llStatus.visible()
            tvStatus.text = if (billBean!!.operStatus == 1) {
                tvStatus.setTextColor(resources.getColor(R.color.colorPrimary))
                "审核中"
            } else {
                tvStatus.setTextColor(resources.getColor(R.color.green))
                "审核通过"
            }
        } else {
            llStatus.gone()
        }
    }

    override fun initData() {
    }

}
