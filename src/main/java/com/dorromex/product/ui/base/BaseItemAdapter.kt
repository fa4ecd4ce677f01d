/*
 * Binds BaseBean items to the item_base_list_item row layout, but convert sets no data, so rows
 * stay as inflated.
 */
package com.dorromex.product.ui.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R

class BaseItemAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_base_list_item) {
    override fun convert(helper: BaseViewHolder, item: BaseBean) {

    }
}
