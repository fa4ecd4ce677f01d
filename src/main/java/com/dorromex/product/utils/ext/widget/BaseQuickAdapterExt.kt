package com.dorromex.product.utils.ext.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorromex.product.R

/**
 * 设置空布局但先不显示；第一页无数据时由 setupData 打开。
 * 须在 adapter 设置给 RecyclerView 之后调用。
 */
fun BaseQuickAdapter<*, *>.setEmptyData() {
    setEmptyView(R.layout.layout_empty)
    isUseEmpty = false
}
