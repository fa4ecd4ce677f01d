/*
 * Binds each skill category to a row of the left list, drawn one of two ways by its checked flag.
 * A checked row gets a white background, the skillImg picture, c_33 title text and a visible
 * marker view. An unchecked row gets the c_414254 background, the skillImgDefault picture, white
 * text and a gone marker.
 */
package com.dorromex.product.ui.mine.shanchangjineng

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.SkillCateBean
import com.dorromex.product.databinding.ItemShanchangjinengLeftListItemBinding
import com.dorromex.product.utils.ext.widget.loadImage
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

class ShanChangJiNengLeftItemAdapter(data: MutableList<SkillCateBean>) : BaseQuickAdapter<SkillCateBean, BaseViewHolder>(
    R.layout.item_shanchangjineng_left_list_item, data) {
    override fun convert(helper: BaseViewHolder, item: SkillCateBean) {
        // Every convert call binds afresh to the recycled item view, so each branch must set
        // background, image, text color and marker. Skipping one would leave the styling of
        // whichever item last used this view.
        val binding = ItemShanchangjinengLeftListItemBinding.bind(helper.itemView)
        binding.tvTitle.text = item.skillName
        if (item.isChecked){
            binding.llBackview.setBackgroundColor(context.resources.getColor(R.color.white))
            binding.imageView.loadImage(item.skillImg)
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.c_33))
            binding.chooseView.visible()
        }else{
            binding.llBackview.setBackgroundColor(context.resources.getColor(R.color.c_414254))
            binding.imageView.loadImage(item.skillImgDefault)
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
            binding.chooseView.gone()
        }
    }
}
