/*
 * Binds each bill to a list row. The value of operType picks the title, the +/- sign on the
 * amount, and whether a review status is shown.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.WorkerBillBean
import com.dorromex.product.databinding.ItemBillListItemBinding
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

class MyWalletBillItemAdapter(data: MutableList<WorkerBillBean.BillBean>) :
        BaseQuickAdapter<WorkerBillBean.BillBean, BaseViewHolder>(R.layout.item_bill_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: WorkerBillBean.BillBean) {
        ItemBillListItemBinding.bind(holder.itemView).apply {


            // Types 1, 2 and 3 are income kinds. Any other value, null included, is labelled as a
            // withdrawal.
            tvTitle.text = when (item.operType) {
                1 -> "订单收入"
                2 -> "额外费用收入"
                3 -> "平台返现"
                else -> "提现"
            }

            tvTime.text = item.operTime
            // Types below 4 get "+" and all others get "-", so type 2 shows "+" before the
            // formatted amount.
            tvMoney.text = (if (item.operType!! < 4) "+" else "-") + item.amount.getNoMoreThanTwoDigits()

            // The status view is hidden explicitly for non-withdrawal rows because recycled rows
            // may have shown it before.
            if (item.operType != 4) {
                tvStatus.gone()
            } else {
                tvStatus.visible()
                // An operStatus of 1 shows under review in colorPrimary. Any other value, null
                // included, shows approved in green.
                tvStatus.text = if (item.operStatus != 1) {
                    tvStatus.setTextColor(context.resources.getColor(R.color.green))
                    "审核通过"
                } else {
                    tvStatus.setTextColor(context.resources.getColor(R.color.colorPrimary))
                    "审核中"
                }
            }

        }
    }
}
