/*
 * Paging helpers for SmartRefreshLayout. finishAll stops both refresh and load-more. setupData
 * merges a fetched page into the list behind the adapter: page 1 replaces it and later pages
 * append to it.
 */
package com.dorromex.product.utils.ext.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 统一处理关闭刷新事件
 */
@Suppress("unused")
fun SmartRefreshLayout.finishAll() {
    this.finishRefresh()
    this.finishLoadMore()
}

/**
 * 统一处理公共显示逻辑
 * @param list 加载到的数据源
 * @param data 页面展示的数据列表
 * @param adapter 页面适配器
 * @param p 页码
 * @param pageSize 页面大小
 */
@Suppress("SENSELESS_COMPARISON", "unused")
fun <T : Any> SmartRefreshLayout.setupData(
    list: List<T?>?,
    data: ArrayList<T>,
    adapter: BaseQuickAdapter<*, *>,
    p: Int,
    pageSize: Int = 10
) {

    // A null list counts as 0 items. With pageSize 10, a page of 7 items marks that no more data
    // is left.
    if ((list?.size ?: 0) < pageSize) {
//        没有更多数据
        this.finishLoadMoreWithNoMoreData()
        this.setNoMoreData(true)
    } else {
        this.setNoMoreData(false)
    }
    if (p == 1) {
        this.finishRefresh()
        data.clear()
        // An empty first page switches the adapter to its empty view.
        if (list.isNullOrEmpty()) {
            adapter.isUseEmpty = true
        } else {
            for (s in list) {
                // Any null entry throws here.
                data.add(s!!)
            }
        }
        adapter.notifyDataSetChanged()
    }else{
        this.finishLoadMore()
        // An empty later page returns without notifying the adapter, because the list did not
        // change.
        if (list!=null&&list.size==0){
            return
        }
        if (list!=null){
            for (s in list) {
                data.add(s!!)
            }
        }
        adapter.notifyDataSetChanged()
    }


}
