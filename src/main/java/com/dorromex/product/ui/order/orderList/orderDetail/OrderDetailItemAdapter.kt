/*
 * Fills one order-detail row from an OrderDetailItemBean: the title goes into tv_order_title and
 * the detail text into tv_order_detail.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R

class OrderDetailItemAdapter(data: MutableList<OrderDetailItemBean>) :
    BaseQuickAdapter<OrderDetailItemBean, BaseViewHolder>(R.layout.item_order_detail_item, data) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailItemBean) {
        helper.setText(R.id.tv_order_title, item.title)
        helper.setText(R.id.tv_order_detail, item.detail)
    }
}
