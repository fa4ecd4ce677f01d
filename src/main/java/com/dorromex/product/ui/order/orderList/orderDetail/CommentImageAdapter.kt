/*
 * Shows a list of image URLs as a grid of thumbnails; each item's URL is loaded into the rounded
 * image view of item_comment_image.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.databinding.ItemCommentImageBinding
import com.dorromex.product.utils.ext.widget.loadImage

class CommentImageAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_image, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        with(ItemCommentImageBinding.bind(holder.itemView)) {
            // The string is passed through to the loader unchanged, with no check for empty
            // values.
            rivImage.loadImage(item)
        }
    }
}
