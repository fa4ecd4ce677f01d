/*
 * Binds each order in the list to one row of the item layout, filling in the employer's avatar,
 * name and phone, the order remark, the service time span, the address, the total fee and the
 * skill. The base adapter inflates each row and calls convert for each position. convert sets
 * every view each time, so a recycled row never keeps an earlier order's values.
 */
package com.dorromex.product.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.WorkerOrderMasterListBean
import com.dorromex.product.databinding.ItemHomeListItemBinding
import com.dorromex.product.utils.ext.noMoreThanTwoDigits
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

class HomeItemAdapter(data: MutableList<WorkerOrderMasterListBean.Order>) :
    BaseQuickAdapter<WorkerOrderMasterListBean.Order, BaseViewHolder>(R.layout.item_home_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: WorkerOrderMasterListBean.Order) {
        // The binding is made from the holder's current view on every call, so it always refers to
        // the row being shown.
        val binding = ItemHomeListItemBinding.bind(holder.itemView)
        binding.rivAvatar.loadHeadImage(item.employerAvatar)
        binding.tvName.text = item.employerNickName
        binding.tvPhone.text = item.employerMobile
        // Both branches set visibility. A recycled row that showed a remark must be hidden again
        // when this order's remark is null or empty.
        if (item.orderRemark.isNullOrEmpty()) {
            binding.tvOrderDetail.gone()
        } else {
            binding.tvOrderDetail.text = "订单要求: ${item.orderRemark}"
            binding.tvOrderDetail.visible()
        }
        // Start and end times are joined with a hyphen exactly as received.
        binding.tvDate.text = "${item.serBeginTime}-${item.serEndTime}"
        binding.tvAddress.text = item.detailAddress
        // The total fee passes through noMoreThanTwoDigits before it is shown.
        binding.tvMoney.text = item.feeTotal.noMoreThanTwoDigits.toString()
        binding.ivSkill.loadHeadImage(item.skillAvatar)
        binding.tvSkillName.text = "${item.parentSkillName}-${item.secondSkillName}"
    }
}
