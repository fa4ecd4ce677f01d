/*
 * Binds each child skill to a row of the right list, styling the title in three ways. A checked
 * item shows the choose icon and a bold title in color_FF6C07. Every unchecked item hides the icon
 * and uses a normal title, tinted c_c5 or c_33 by its certification fields.
 */
package com.dorromex.product.ui.mine.shanchangjineng

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.SkillCateBean
import com.dorromex.product.databinding.ItemShanchangjinengRightListItemBinding
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible

class ShanChangJiNengRightItemAdapter(data: MutableList<SkillCateBean.ChildMap>) : BaseQuickAdapter<SkillCateBean.ChildMap, BaseViewHolder>(
    R.layout.item_shanchangjineng_right_list_item, data) {
    override fun convert(helper: BaseViewHolder, item: SkillCateBean.ChildMap) {
        // Each branch sets icon, color and typeface, because a recycled view may still carry the
        // bold style of an earlier checked item.
        val binding = ItemShanchangjinengRightListItemBinding.bind(helper.itemView)
        binding.tvTitle.text = item.skillName
        // The checked state wins; certification fields are read only when isChecked is false.
        if (item.isChecked){
            binding.ivChoose.visible()
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_FF6C07))
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        }else{
            if (item.isCert == 1){
                // With isCert 1, hasCerted 1 alone is not enough for c_c5: checkStatus must also
                // be 1 or 3, so checkStatus 2 gives c_33.
                if (item.hasCerted == 1 && (item.checkStatus==3 || item.checkStatus ==1)){
                    binding.ivChoose.gone()
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.c_c5))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }else{
                    binding.ivChoose.gone()
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.c_33))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }
            }else{
                // With isCert not 1, checkStatus is ignored: hasCerted 1 gives c_c5 and any other
                // value gives c_33.
                if (item.hasCerted == 1){
                    binding.ivChoose.gone()
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.c_c5))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }else{
                    binding.ivChoose.gone()
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.c_33))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }
            }
        }
    }
}
