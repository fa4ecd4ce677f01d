/*
 * Binds each MessageListBean.Message to an item_news_list_item row through view binding, filling
 * in the title, content and appTime. The binding is created anew in every convert call from the
 * row's itemView rather than kept in the holder.
 */
package com.dorromex.product.ui.mine.myNews.newsList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.MessageListBean
import com.dorromex.product.databinding.ItemNewsListItemBinding

class MyNewsListItemAdapter(data: MutableList<MessageListBean.Message>) :
    BaseQuickAdapter<MessageListBean.Message, BaseViewHolder>(R.layout.item_news_list_item, data) {

    override fun convert(helper: BaseViewHolder, item: MessageListBean.Message) {
        val binding = ItemNewsListItemBinding.bind(helper.itemView)
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        binding.tvTime.text = item.appTime
    }
}
