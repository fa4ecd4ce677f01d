/*
 * Renders each chat message as a left or right bubble holding text or an image, and shows a send
 * time only when enough time has passed since the previous message. Each row is bound in convert
 * through its view binding, and every branch sets both sides' visibility so recycled rows keep
 * nothing stale. The time check reads the neighbouring entry of data, so it relies on list order
 * matching display order.
 */
package com.dorromex.product.ui.chat

import android.content.res.Resources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.databinding.ItemChatBinding
import com.dorromex.product.utils.DynamicTimeFormat
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.dorromex.product.utils.ext.widget.loadImage
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible
import java.util.Date

class ChatAdapter(data: MutableList<ChatListBean.ChatBean?>) :
    BaseQuickAdapter<ChatListBean.ChatBean, BaseViewHolder>(R.layout.item_chat, data as MutableList<ChatListBean.ChatBean>) {

    /**
     * One formatter is shared by all rows for send times.
     */
    var format = DynamicTimeFormat()

    override fun convert(holder: BaseViewHolder, item: ChatListBean.ChatBean) {
        val binding = ItemChatBinding.bind(holder.itemView)
        // userType 2 uses the left bubble with the worker avatar; any other value uses the right
        // bubble with the user avatar.
        when (item.userType) {
            2 -> {
                binding.llChatLeft.visible()
                binding.llChatRight.gone()
                binding.rivAvatarLeft.loadHeadImage(item.workerAvatar)
                // msgType 1 is text; any other value loads content as an image.
                when (item.msgType) {
                    1 -> {
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        // Text is capped at 70% of the system screen width, e.g. 1080 px gives 756
                        // px.
                        binding.tvContentLeft.maxWidth = (screenWidth * 0.7).toInt()
                        binding.tvContentLeft.visible()
                        binding.ivImageLeft.gone()
                        binding.tvContentLeft.text = item.content
                    }
                    else -> {
                        binding.tvContentLeft.gone()
                        binding.ivImageLeft.visible()
                        binding.ivImageLeft.loadImage(item.content)
                    }
                }
            }
            else -> {
                binding.llChatLeft.gone()
                binding.llChatRight.visible()
                binding.rivAvatar.loadHeadImage(item.userAvatar)
                when (item.msgType) {
                    1 -> {
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        binding.tvContent.maxWidth = (screenWidth * 0.7).toInt()
                        binding.tvContent.visible()
                        binding.ivImage.gone()
                        binding.tvContent.text = item.content
                    }
                    else -> {
                        binding.tvContent.gone()
                        binding.ivImage.visible()
                        binding.ivImage.loadImage(item.content)
                    }
                }
            }
        }
        // The time is compared against the item just before; row 0 always shows its time.
        var previousModel: ChatListBean.ChatBean? = null
        if (holder.adapterPosition > 0) {
            previousModel = data[holder.adapterPosition - 1]
        }
        if (previousModel != null) {
            // Messages under ten minutes (600,000 ms) after the previous one hide the time: 9
            // minutes apart hides it, exactly 10 shows it. A null appTime throws here.
            if (item.appTime!! -  previousModel.appTime!! < 10 * 60 * 1000) {
                binding.tvSendTime.gone()
                return
            }
        }
        binding.tvSendTime.visible()
        binding.tvSendTime.text = format.format(Date(item.appTime!!))

    }

}
