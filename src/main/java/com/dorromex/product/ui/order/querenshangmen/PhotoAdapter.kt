/*
 * Binds each SelectBean to the item_photo layout through view binding. One flag decides whether
 * the cell is the add button or a loaded image with its delete button.
 */
package com.dorromex.product.ui.order.querenshangmen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.databinding.ItemPhotoBinding
import com.dorromex.product.utils.ext.widget.loadImage
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

/**
 * 图片网格：is_add 的项显示添加按钮，其余显示图片(imUrl)和删除按钮。
 */
class PhotoAdapter(data: MutableList<SelectBean>) :
    BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_photo, data) {
    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        // Binding is made from the recycled itemView on every call, so no binding is kept in the
        // holder.
        with(ItemPhotoBinding.bind(holder.itemView)) {
            // Both branches set all three views' visibility, so a recycled cell never keeps the
            // state of the item it showed before.
            if (item.is_add) {
                imAddPhoto.visible()
                imPhoto.gone()
                imDelete.gone()
            } else {
                imAddPhoto.gone()
                imPhoto.visible()
                imDelete.visible()
                // Uses the bitmap loader with the default error drawable.
                imPhoto.loadImage(item.imUrl)
            }
        }
    }
}
