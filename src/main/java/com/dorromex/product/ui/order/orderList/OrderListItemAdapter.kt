/*
 * Binds one order into a list row: it fills the order number, a status label, the employer's
 * avatar, name and phone, the service time, note and address, the remark and the amount, then
 * shows action buttons that depend on the status. The status is read twice, once for the label and
 * once for the buttons, and the two mappings differ. Each bind sets every text and every button's
 * visibility, so a recycled row never keeps state from an earlier order.
 */
package com.dorromex.product.ui.order.orderList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.OrderListBean
import com.dorromex.product.databinding.ItemOrderListItemBinding
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

class OrderListItemAdapter(data: MutableList<OrderListBean.OrderList>) :
    BaseQuickAdapter<OrderListBean.OrderList, BaseViewHolder>(R.layout.item_order_list_item, data) {

    override fun convert(helper: BaseViewHolder, item: OrderListBean.OrderList) {

        // The binding is made again from the recycled item view on every bind instead of being
        // cached in the holder.
        with(ItemOrderListItemBinding.bind(helper.itemView)) {

            tvOrderNum.text = "订单编号:" + item.orderNum

            var orderStatusStr = ""

            // Codes 2, 3, 4 and 9 give their own labels, and 5 shares the in-progress label with
            // 3; any other code leaves the label empty.
            when (item.orderStatus) {
                2 -> {
                    orderStatusStr = "待确认"
                }
                3, 5, 5 -> {
                    orderStatusStr = "进行中";
                }
                4 -> {
                    orderStatusStr = "已完成"
                }
                9 -> {
                    orderStatusStr = "已取消"
                }
                else -> {
                    orderStatusStr = ""
                }
            }

            tvOrderStatus.text = orderStatusStr

            rivAvatar.loadHeadImage(item.employerAvatar)

            tvNamePhone.text = item.employerNickName.toString()
            tvPhone.text = item.employerMobile.toString()

            // The start and end times are joined with a hyphen, for example "09:00" and "11:00"
            // become "09:00-11:00".
            tvServicesTime.text = item.serBeginTime + "-" + item.serEndTime

            tvServicesNote.text = item.serviceNote

            tvServiceAddress.text = item.serviceAddress

            tvRemark.text = item.extraDescribe

            tvMoney.text = "¥" + getNoMoreThanTwoDigits(item.totalMoney)

            // Buttons by status: 2 shows confirm-visit and cancel, 3 shows service-complete, 4
            // shows delete plus complaint and comment by their flags, and any other status hides all three.
            when (item.orderStatus) {
                // Awaiting confirmation: the left button is hidden, the center one confirms the
                // visit and the right one cancels the order.
                2 -> {
                    clickButtonLeft.gone()
                    clickButtonCenter.visible()
                    clickButtonRight.visible()
                    clickButtonCenter.text = "确认上门"
                    clickButtonRight.text = "取消订单"
                }
                3 -> {
                    clickButtonLeft.gone()
                    clickButtonCenter.visible()
                    clickButtonRight.gone()
                    clickButtonCenter.text = "服务完成"
                }
                // Completed: delete is always offered, and complaint and comment each appear only
                // while their flag is 0.
                4 -> {
                    clickButtonRight.visible()
                    //点击删除订单
                    clickButtonRight.text = "删除订单"

                    //未投诉
                    if (item.workerComplainStatus == 0) {
                        clickButtonLeft.visible()
                        //点击投诉
                        clickButtonLeft.text = "投诉/举报"
                    } else {
                        clickButtonLeft.gone()
                    }

                    //评价
                    if (item.workerCommentStatus == 0) {
                        clickButtonCenter.visible()
                        //点击评价
                        clickButtonCenter.text = "评价用户"
                    } else {
                        clickButtonCenter.gone()
                    }
                }
                else -> {
                    clickButtonLeft.gone()
                    clickButtonCenter.gone()
                    clickButtonRight.gone()
                }
            }
        }
    }
}
