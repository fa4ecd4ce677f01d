/*
 * Shows one tab of an order list, filtered by the tab number given to getInstance and sent to the
 * server as orderStatus. initView wires the RecyclerView adapter, the row buttons,
 * pull-to-refresh, load-more and two event-bus listeners. Each of these reloads through
 * getWorkerOrderList, which posts page p and hands the parsed list to setupData together with the
 * shared data list and the adapter. Row buttons are routed by their visible label to other
 * screens, or to a confirm dialog that deletes the order. showLoading starts true, so the first
 * onResume loads; it is set false after any response and on every user- or event-triggered reload.
 */
package com.dorromex.product.ui.order.orderList

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKFragment
import com.dorromex.product.bean.OrderListBean
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.chat.ChatActivity
import com.dorromex.product.ui.order.CancelOrderActivity
import com.dorromex.product.ui.order.TouSuJuBaoActivity
import com.dorromex.product.ui.order.comment.AddCommentActivity
import com.dorromex.product.ui.order.orderList.orderDetail.OrderDetailActivity
import com.dorromex.product.ui.order.querenshangmen.QueRenShangMenActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.setEmptyData
import com.dorromex.product.utils.ext.widget.setupData
import com.dorromex.product.utils.ext.widget.finishAll
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 订单列表
 */
class OrderListFragment : BaseKFragment() {

    /**
     * Built over the same data list that getWorkerOrderList passes to setupData, so both work on
     * one backing list.
     */
    lateinit var adapter: OrderListItemAdapter
    var mNowTab = 0
    val data = ArrayList<OrderListBean.OrderList>()

    override fun getLayoutId() = R.layout.fragment_base


    override fun initView() {
        // Throws if the fragment was created without a "tab" argument, so it must come from
        // getInstance.
        mNowTab = arguments!!.getInt("tab")

        adapter = OrderListItemAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setEmptyData()

        // Only these ids reach the child-click listener below; a tap elsewhere on the row falls
        // through to the item-click listener.
        adapter.addChildClickViewIds(com.dorromex.lingshibang_fuwu.R.id.click_button_left,com.dorromex.lingshibang_fuwu.R.id.click_button_center, com.dorromex.lingshibang_fuwu.R.id.click_button_right, com.dorromex.lingshibang_fuwu.R.id.ivChat,com.dorromex.lingshibang_fuwu.R.id.ivCallPhone)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                com.dorromex.lingshibang_fuwu.R.id.click_button_left, com.dorromex.lingshibang_fuwu.R.id.click_button_center, com.dorromex.lingshibang_fuwu.R.id.click_button_right -> {
                    // The button's text selects the action in itemChildClickListener, so labels
                    // set elsewhere must match those strings exactly.
                    val title = (view as TextView).text.toString()
                    itemChildClickListener(title,view,position)
                }
                com.dorromex.lingshibang_fuwu.R.id.ivChat-> {
                    startActivity<ChatActivity>(Pair("orderNum",item.orderNum))
                }
                com.dorromex.lingshibang_fuwu.R.id.ivCallPhone->{
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ item.employerMobile))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            val intent = Intent(mContext, OrderDetailActivity::class.java)
            intent.putExtra("orderNum", item.orderNum)
            startActivity(intent)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener {
                // Any refresh starts again from the first page.
                p = 1
                showLoading = false
                getWorkerOrderList()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnLoadMoreListener {
                p++
                showLoading = false
                getWorkerOrderList()
            }
        // The observer is tied to this fragment's lifecycle. When the event type equals this tab,
        // the list is not reloaded; delOrder already removed the row locally before posting.
        LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).observe(this) {
            if (it.type != mNowTab) {
                p = 1
                showLoading = false
                getWorkerOrderList()
            }
        }

        // 抢单成功
        LiveEventBus.get<String>(EventKey.GRAB_ORDER_EVENT).observe(this){
            p = 1
            showLoading = false
            getWorkerOrderList()
        }
    }

    /**
     * [title] 点击的按钮标题
     * [view] 菜单按钮
     * [position] 下标
     */
    private fun itemChildClickListener(title: String, view: View, position: Int) {
        val item = adapter.getItem(position)
        // A label matching none of these branches does nothing.
        when (title) {
            "确认上门" -> {
                val intent = Intent(mContext, QueRenShangMenActivity::class.java)
                // The same activity handles both cases: source 1 here is confirming the visit, and
                // source 2 below is service completion.
                intent.putExtra("source",1)
                intent.putExtra("orderNum", item.orderNum)
                startActivity(intent)
            }
            "投诉/举报" -> {
                // Unlike the cancel branch, this throws if orderNum is null.
                startActivity<TouSuJuBaoActivity>(Pair("orderNum",item.orderNum!!))
            }
            "取消订单" -> {
                startActivity<CancelOrderActivity>(Pair("orderNum",item.orderNum))
            }
            "删除订单" -> {
                XPopup.Builder(requireActivity()).asConfirm(
                    "删除订单", "是否要删除此订单? ", object : OnConfirmListener {
                        override fun onConfirm() {
                            // position is captured at click time, so delOrder removes whichever
                            // row sits at that index when the delete succeeds.
                            delOrder(item.orderNum!!, position)
                        }
                    }).show()
            }
            "服务完成" -> {
                val intent = Intent(mContext, QueRenShangMenActivity::class.java)
                intent.putExtra("source",2)
                intent.putExtra("orderNum", item.orderNum)
                startActivity(intent)
            }
            "评价用户"->{
                startActivity<AddCommentActivity>(Pair("orderNum",item.orderNum!!))
            }
        }
    }

    /** 需要刷新数据 */
    private var showLoading = true

    override fun onResume() {
        super.onResume()
        // showLoading is false after the first response, so later resumes do not reload; refreshes
        // come from gestures and events.
        if (showLoading) {
            p = 1
            showLoading = true
            getWorkerOrderList()
        }
    }

    /**
     * Left empty; the first load happens in onResume instead.
     */
    override fun lazyLoad() {
    }

    /**
     * Page number, starting at 1. Refresh and events reset it, and load-more increments it before
     * the request and takes it back when the request fails.
     */
    private var p = 1

    private fun getWorkerOrderList() {
        val params = LinkedHashMap<String, Any?>()
        params["token"] = LoginUtils.getToken()
        params["orderStatus"] = mNowTab
        params["pageNum"] = p
        // Ten rows per page. For example, the third load-more in a row asks for page 4, starting
        // with the 31st order.
        params["pageSize"] = 10
        Net.post(mContext!!, UrlUtils.getWorkerOrderList, params, object : Net.Callback(mContext, showLoading) {
            override fun onSuccess(data: Any?, info: String?) {
                showLoading = false
                // If data is null, bean stays null and a null list reaches setupData along with
                // the current page number.
                val bean = if (data != null) GsonUtils.INSTANCE.fromJson(data.toJson(), OrderListBean::class.java) else null
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    .setupData(bean?.list, this@OrderListFragment.data, adapter, p)
            }

            override fun onError(apiException: Throwable?) {
                showLoading = false
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (p > 1) p--
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    .finishAll()
            }
        })
    }

    // 删除订单
    private fun delOrder(orderNum: String, position: Int) {
        val params = LinkedHashMap<String, Any?>()
        params["token"] = LoginUtils.getToken()
        params["orderNum"] = orderNum
        // true is passed to the callback here, unlike the list request, which passes the current
        // showLoading value.
        Net.post(mContext!!, UrlUtils.delOrderMaster, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                info.toString().toast()
                adapter.removeAt(position)
                // Once the last row is removed, the empty view is switched on.
                if (adapter.data.isEmpty()) adapter.isUseEmpty = true

                // Lets listeners in other tabs refresh. Their check against their own tab decides
                // whether they reload.
                LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS)
                    .post(OrderOptionsEvent(orderNum, mNowTab, 6))
            }

            // A failed delete leaves the row and the list unchanged.
            override fun onError(apiException: Throwable?) {
            }
        })
    }

    companion object {
        /**
         * The tab stored here is read back in initView as mNowTab.
         */
        fun getInstance(tab: Int) = OrderListFragment().apply {
            arguments = Bundle().apply{
                putInt("tab",tab)
            }
        }
    }
}
