/*
 * Shows the detail of one order from the worker's side. It reads the order number from the
 * launching intent, sends it with the login token to the worker order-detail endpoint, and fills
 * the header, service, fee, comment and action-button views from the parsed OrderInfoBean. The
 * three bottom buttons have no fixed role: setupOrderInfo writes a label onto each one based on
 * orderStatus, and the click handler dispatches on that label, so the two places must use exactly
 * the same strings. Any OrderOptionsEvent on the bus reloads the detail, unless its action is 1,
 * which closes the screen.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.OrderInfoBean
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.chat.ChatActivity
import com.dorromex.product.ui.order.CancelOrderActivity
import com.dorromex.product.ui.order.TouSuJuBaoActivity
import com.dorromex.product.ui.order.comment.AddCommentActivity
import com.dorromex.product.ui.order.querenshangmen.QueRenShangMenActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.XpopupImageLoader
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.makeramen.roundedimageview.RoundedImageView
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_order_detail.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class OrderDetailActivity : BaseKActivity(), OrderDetailContract.View {

    // Created lazily on first use, attached to this view in initView and detached in onDestroy.
    val mPresenter by lazy { OrderDetailPresenter(mContext) }
    // Holds the latest parsed response and is replaced on every reload; it is null until the first
    // successful request. The dial and action-button handlers read their values from it.
    private var infoBean: OrderInfoBean? = null

    // Comes from the launching intent and is sent with both the detail request and the chat
    // screen.
    private var orderNum = ""

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initView() {
        orderNum = intent.getString("orderNum")
        mPresenter.attachView(this)
        head_title_tv.text = "订单详情"
        head_back_ly.setOnClickListener { finish() }
        // The adapter is bound to the dataArr instance itself, and setupOrderInfo clears and
        // refills that same list, so the list must never be reassigned.
        adapter = OrderDetailItemAdapter(dataArr)
        order_info_recycler_view.layoutManager = LinearLayoutManager(mContext)
        order_info_recycler_view.adapter = adapter
        clickListener()
        // The observer is tied to this activity's lifecycle. An action of 1 closes the screen, and
        // every other action re-fetches the detail so the status and buttons stay current.
        LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).observe(this, Observer<OrderOptionsEvent> { event ->
            if (event.action == 1) {
                finish()
            } else {
                getOrderInfo()
            }
        })
    }

    private fun clickListener() {
        // Each button passes its current label, not a fixed action, so what a tap does depends on
        // the last text setupOrderInfo wrote onto that button.
        click_button_left.setOnClickListener { itemChildClickListener(click_button_left.text.toString()) }
        click_button_center.setOnClickListener { itemChildClickListener(click_button_center.text.toString()) }
        click_button_right.setOnClickListener { itemChildClickListener(click_button_right.text.toString()) }
        ivCallPhone.clickWithTrigger {
            // ACTION_DIAL only opens the dialer with the employer's number filled in, so no call
            // permission is involved.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${infoBean?.pubInfo?.employerMobile}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        ivChat.clickWithTrigger {
            startActivity<ChatActivity>("orderNum" to orderNum)
        }
    }

    // Maps a button label to its action; a label not listed here does nothing. "确认上门" and "服务完成"
    // open the same screen and differ only in the source extra, 1 or 2.
    private fun itemChildClickListener(title: String) {
        when (title) {
            "删除订单" -> {
                // The delete request is sent only after the user confirms in the dialog.
                XPopup.Builder(this).asConfirm("删除订单", "是否要删除此订单? ") {
                    delOrder(infoBean?.orderInfo?.orderNum!!)
                }.show()
            }
            "投诉/举报" -> {
                startActivity<TouSuJuBaoActivity>("orderNum" to infoBean?.orderInfo?.orderNum!!)
            }
            "取消订单" -> {
                startActivity<CancelOrderActivity>("orderNum" to infoBean?.orderInfo?.orderNum)
            }
            "确认上门" -> {
                val intent = Intent(mContext, QueRenShangMenActivity::class.java)
                intent.putExtra("source", 1)
                intent.putExtra("orderNum", infoBean?.orderInfo?.orderNum)
                startActivity(intent)
            }
            "服务完成" -> {
                val intent = Intent(mContext, QueRenShangMenActivity::class.java)
                intent.putExtra("source", 2)
                intent.putExtra("orderNum", infoBean?.orderInfo?.orderNum)
                startActivity(intent)
            }
            "评价用户" -> {
                startActivity<AddCommentActivity>("orderNum" to infoBean?.orderInfo?.orderNum!!)
            }
        }
    }

    // Runs the first load; later reloads come from the event observer.
    override fun initData() {
        getOrderInfo()
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    // These are the title/detail rows of the order-info list, rebuilt from scratch on each load.
    var dataArr = ArrayList<OrderDetailItemBean>()
    lateinit var adapter: OrderDetailItemAdapter

    private fun getOrderInfo() {
        val map = mutableMapOf<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["orderNum"] = orderNum
        // The token and order number are the only request fields.
        Net.post(mContext!!, UrlUtils.getWorkerOrderDetail, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The untyped response data is serialized back to JSON and parsed into
                // OrderInfoBean. If data is null, infoBean becomes null and the views keep
                // whatever they showed before.
                infoBean = data?.let { GsonUtils.INSTANCE.fromJson(it.toJson(), OrderInfoBean::class.java) }
                infoBean?.let { setupOrderInfo(it) }
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }

    private fun setupOrderInfo(bean: OrderInfoBean) {
        val orderInfo = bean.orderInfo
        val serviceInfo = bean.serviceInfo
        val workerCommentInfo = bean.workerCommentInfo
        val customerCommentInfo = bean.customerCommentInfo
        val orderExtradeInfoList = bean.orderExtradeInfoList
        rivAvatar.loadHeadImage(bean.pubInfo?.employerAvatar)
        // A nickname longer than five characters is cut to its first five plus "...". For example,
        // a seven-character name shows as five characters followed by the ellipsis.
        tvName.text = if (bean.pubInfo?.employerNickName?.length!! > 5) {
            bean.pubInfo?.employerNickName!!.substring(0, 5) + "..."
        } else {
            bean.pubInfo?.employerNickName
        }
        tvPhone.text = bean.pubInfo?.employerMobile
        tvServicesMoney.text = "￥${serviceInfo?.orderMoney.getNoMoreThanTwoDigits()}"
        tvServicesTime.text = "${serviceInfo?.serBeginTime}-${serviceInfo?.serEndTime}"
        tvServiceAddress.text = "${serviceInfo?.serviceAddress}"
        tvServicesNote.text = "${serviceInfo?.serviceNote}"
        tvRemark.text = "${serviceInfo?.remarks}"
        // The destination row appears only when isAddress is 1. That comparison can only be true
        // when serviceInfo is non-null, which is why serviceInfo is used without a safe call
        // inside the branch.
        if (serviceInfo?.isAddress == 1) {
            llDestAddress.visible()
            tvDestAddress.text = serviceInfo.destAddress
        } else {
            llDestAddress.gone()
        }

        // The list is cleared first so a reload does not append a second copy of every row. The
        // adapter is notified only after all seven rows have been added.
        dataArr.clear()
        addOrderDetialInfo("订单编号:", "${orderInfo?.orderNum}")
        addOrderDetialInfo("下单时间:", "${orderInfo?.createTime}")
        //支付方式  1：支付宝 2：微信 其他：线下支付
        addOrderDetialInfo(
            "支付方式:",
            when (orderInfo?.payType) {
                "1" -> "支付宝"
                "2" -> "微信支付"
                else -> "线下支付"
            }
        )
        addOrderDetialInfo("支付时间:", "${orderInfo?.payTime}")
        addOrderDetialInfo("服务费用:", "￥${orderInfo?.orderMoney.getNoMoreThanTwoDigits()}")
        addOrderDetialInfo("额外费用:", "￥${orderInfo?.visitMoney.getNoMoreThanTwoDigits()}")
        // The coupon amount is shown with a leading minus because it reduces the total.
        addOrderDetialInfo("优惠券抵扣:", "-￥${orderInfo?.couponMoney.getNoMoreThanTwoDigits()}")
        adapter.notifyDataSetChanged()
        tvOrderMoney.text = "￥${orderInfo?.feeTotal}"
        // Statuses 3 and 5 share the same label. Any status not listed here gets an empty label.
        tvOrderStatus.text = when (orderInfo?.orderStatus) {
            2 -> {
                "待确认"
            }
            3, 5 -> {
                "进行中"
            }
            4 -> {
                "已完成"
            }
            9 -> {
                "已取消"
            }
            else -> {
                ""
            }
        }
        tvTotalMoney.text = "¥${orderInfo?.totalMoney.getNoMoreThanTwoDigits()}"
        // A null or empty extra-fee list hides that section. Otherwise a new adapter is built on
        // every load.
        if (orderExtradeInfoList.isNullOrEmpty()) {
            rvEWai.gone()
        } else {
            rvEWai.visible()
            val eWaiFeiYongAdapter = EWaiFeiYongAdapter(orderExtradeInfoList)
            rvEWai.layoutManager = LinearLayoutManager(mContext)
            rvEWai.adapter = eWaiFeiYongAdapter
        }

        // This block shows the worker's own comment only when the response contains one.
        if (workerCommentInfo == null) {
            llWorkerComment.gone()
        } else {
            llWorkerComment.visible()
            simpleRatingBarWorker.rating = workerCommentInfo.commentScore!!.toFloat()
            tvWorkerCommentContent.text = workerCommentInfo.commentContent
            // Only a non-null empty image list hides the grid.
            if (workerCommentInfo.commentImg?.isEmpty() == true) {
                rvWorkerImage.gone()
            } else {
                rvWorkerImage.visible()
                val adapter = CommentImageAdapter(workerCommentInfo.commentImg as MutableList<String>)
                adapter.setOnItemClickListener { _, view, position ->
                    val imageView = view.findViewById<RoundedImageView>(R.id.rivImage)
                    // Tapping a thumbnail opens a viewer over all of the adapter's images,
                    // starting at the tapped index. When the viewer pages, onSrcViewUpdate looks
                    // up the grid cell at the new position so the closing animation returns to the
                    // matching thumbnail.
                    XPopup.Builder(mContext).asImageViewer(imageView, position, adapter.data, object : OnSrcViewUpdateListener {
                        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                            val rv = findViewById<RecyclerView>(R.id.rvWorkerImage)
                            val child = rv.getChildAt(position)
                            val img = child.findViewById<RoundedImageView>(R.id.rivImage)
                            popupView.updateSrcView(img)
                        }
                    }, XpopupImageLoader())
                        .show()
                }
                // Images are laid out in a grid of three columns with 30 spacing and no edge
                // spacing.
                rvWorkerImage.layoutManager = GridLayoutManager(mContext, 3)
                // the detail is reloaded on order events; add the spacing only once
                if (rvWorkerImage.itemDecorationCount == 0) {
                    rvWorkerImage.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
                }
                rvWorkerImage.adapter = adapter
            }
        }

        // This mirrors the worker-comment block above, but for the customer's comment and its own
        // grid.
        if (customerCommentInfo == null) {
            llCustomComment.gone()
        } else {
            llCustomComment.visible()
            simpleRatingBarCustom.rating = customerCommentInfo.commentScore!!.toFloat()
            tvCustomCommentContent.text = customerCommentInfo.commentContent
            if (customerCommentInfo.commentImg?.isEmpty() == true) {
                rvCustomImage.gone()
            } else {
                rvCustomImage.visible()
                val adapter = CommentImageAdapter(customerCommentInfo.commentImg as MutableList<String>)
                adapter.setOnItemClickListener { _, view, position ->
                    val imageView = view.findViewById<RoundedImageView>(R.id.rivImage)
                    XPopup.Builder(mContext).asImageViewer(imageView, position, adapter.data, object : OnSrcViewUpdateListener {
                        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                            val rv = findViewById<RecyclerView>(R.id.rvCustomImage)
                            val child = rv.getChildAt(position)
                            val img = child.findViewById<RoundedImageView>(R.id.rivImage)
                            popupView.updateSrcView(img)
                        }
                    }, XpopupImageLoader())
                        .show()
                }
                rvCustomImage.layoutManager = GridLayoutManager(mContext, 3)
                // the detail is reloaded on order events; add the spacing only once
                if (rvCustomImage.itemDecorationCount == 0) {
                    rvCustomImage.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
                }
                rvCustomImage.adapter = adapter
            }
        }
        // Sets which buttons show and their labels for each status. At 2 the center and right
        // buttons show, for confirming the visit and cancelling. At 3 only the center button
        // shows, for marking the service done. At 4 the complaint and comment buttons each show
        // only while their status flag is 0. Every other status, including 5 and 9, hides all
        // three buttons.
        when (orderInfo?.orderStatus) {
            2 -> {
                //待确认
                click_button_left.gone()
                click_button_center.visible()
                click_button_right.visible()
                click_button_center.text = "确认上门"
                click_button_right.text = ("取消订单")
            }
            3 -> {
                //进行中
                click_button_left.gone()
                click_button_center.visible()
                click_button_right.gone()
                click_button_center.text = ("服务完成")
            }
            // In this branch the right button is hidden and its text is left unchanged.
            4 -> {
                //已完成
                click_button_right.gone()
                if (orderInfo?.workerComplainStatus == 0) {
                    click_button_left.visible()
                    click_button_left.text = ("投诉/举报")
                } else {
                    click_button_left.gone()
                }
                if (orderInfo?.workerCommentStatus == 0) {//是否评价用户
                    click_button_center.visible()
                    click_button_center.text = ("评价用户")
                } else {
                    click_button_center.gone()
                }
            }
            else -> {
                click_button_left.gone()
                click_button_center.gone()
                click_button_right.gone()
            }
        }
    }

    // Appends one row to dataArr without notifying the adapter, so the caller must call
    // notifyDataSetChanged after its last add.
    private fun addOrderDetialInfo(title: String, detail: String) {
        val infoBean = OrderDetailItemBean()
        infoBean.title = title
        infoBean.detail = detail
        dataArr.add(infoBean)
    }


    // Deletes the order by number with the login token. On success it shows the server message,
    // posts an OrderOptionsEvent so observers of that key refresh, and then closes this screen.
    private fun delOrder(orderNum: String) {
        val map = mutableMapOf<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["orderNum"] = orderNum
        Net.post(mContext!!, UrlUtils.delOrderMaster, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                toast(info.toString())
                LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).post(OrderOptionsEvent(orderNum, 0, 6))
                finish()
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }

}
