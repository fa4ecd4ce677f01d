/*
 * Binds one extra-fee entry into a row: its title, its amount in yuan, a payment-method label and
 * an optional grid of receipt images. The comma-separated image field is split into URLs and
 * handed to a nested CommentImageAdapter. Tapping a thumbnail opens a full-screen XPopup viewer
 * over all of that row's images. The viewer calls back to the grid to find the thumbnail that
 * matches the current page.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorromex.product.R
import com.dorromex.product.bean.OrderInfoBean
import com.dorromex.product.databinding.ItemEwaiFeiyongBinding
import com.dorromex.product.utils.XpopupImageLoader
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.makeramen.roundedimageview.RoundedImageView
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.visible
import androidx.recyclerview.widget.GridLayoutManager

class EWaiFeiYongAdapter(data: MutableList<OrderInfoBean.ExtradeInfoBean>) :
    BaseQuickAdapter<OrderInfoBean.ExtradeInfoBean, BaseViewHolder>(R.layout.item_ewai_feiyong,data) {
    override fun convert(holder: BaseViewHolder, item: OrderInfoBean.ExtradeInfoBean) {
        with(ItemEwaiFeiyongBinding.bind(holder.itemView)){
            tvEWaiName.text = item.extraTitle
            tvEWaiMoney.text = "¥"+getNoMoreThanTwoDigits(item.extraMoney)
            
            // A payType of "1" is shown as Alipay and "2" as WeChat Pay; any other value, null
            // included, is shown as offline payment.
            tvEWaiPayment.text = when(item.payType){
                "1"->{
                    "支付宝"
                }
                "2"->{
                    "微信支付"
                }
                else->{
                    "线下支付"
                }
            }

            val img = item.img
            // When there is no image string, the grid is hidden and the rest of the row stays as
            // bound.
            if (img.isNullOrEmpty()) {
                rvEWaiImage.gone()
            } else {
                rvEWaiImage.visible()
                // For example "a.jpg,b.jpg" gives two thumbnails; empty pieces between commas are
                // kept as items.
                val split = img.split(",") as MutableList<String>
                val adapter = CommentImageAdapter(split)
                // The viewer opens on the tapped position and pages through the whole URL list of
                // this row.
                adapter.setOnItemClickListener { _, view, position ->
                    val rivImage = view.findViewById<RoundedImageView>(R.id.rivImage)
                    XPopup.Builder(context)
                        .asImageViewer(
                            rivImage,
                            position,
                            adapter.data,
                            OnSrcViewUpdateListener { popupView, position ->
                                val viewByPosition = rvEWaiImage.getChildAt(position)
                                // Maps the viewer's current page back to the grid child at that
                                // index, so the viewer can use it as its source view.
                                val riv = viewByPosition.findViewById<RoundedImageView>(R.id.rivImage)
                                popupView.updateSrcView(riv)
                            },
                            XpopupImageLoader()
                        ).show()
                }
                // Three columns, 30 spacing between cells, none at the outer edges. A recycled row
                // already has its spacing, so it is added only once.
                rvEWaiImage.layoutManager = GridLayoutManager(context, 3)
                if (rvEWaiImage.itemDecorationCount == 0) {
                    rvEWaiImage.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
                }
                // A new nested adapter is attached on every bind, replacing the one from the row's
                // previous order.
                rvEWaiImage.adapter = adapter

            }
        }
    }
}
