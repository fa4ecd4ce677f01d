/*
 * Lists one type of message in pages of ten, fetched from getWorkerMessageList on lazy load,
 * pull-to-refresh and load-more. The tab argument from getInstance picks the messageType, and p
 * tracks the page to request: refresh resets it to 1 and load-more advances it. Results go through
 * setupData together with dataArr, the list the adapter was built on. Tapping a row opens
 * NewsInfoActivity with that message.
 */
package com.dorromex.product.ui.mine.myNews.newsList

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKFragment
import com.dorromex.product.bean.MessageListBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.myNews.NewsInfoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.finishAll
import com.dorromex.product.utils.ext.widget.setEmptyData
import com.dorromex.product.utils.ext.widget.setupData
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.removeAllAnimation
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyNewsListFragment : BaseKFragment(), MyNewsListContract.View {

    companion object {
        fun getInstance(
            tab: Int,
        ): MyNewsListFragment {
            val fragment = MyNewsListFragment()

            // The tab travels in arguments so it survives the fragment being recreated; initView
            // reads it back.
            val bundle = Bundle()
            bundle.putInt("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mNowTab = 0

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    val mPresenter by lazy { MyNewsListPresenter(mContext) }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    lateinit var adapter: MyNewsListItemAdapter

    /**
     * Passed to the adapter in initView and to setupData on each successful response.
     */
    var dataArr = ArrayList<MessageListBean.Message>()
    private var p = 1
    /**
     * Passed to Net.Callback. It starts true for the first load, refresh and load-more set it
     * false, and nothing sets it back to true.
     */
    private var showLoading = true

    override fun initView() {
        mPresenter.attachView(this)
        // Throws if the fragment was not created through getInstance, because arguments would then
        // be null.
        mNowTab = arguments!!.getInt("tab")
        adapter = MyNewsListItemAdapter(dataArr)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).removeAllAnimation()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            startActivity<NewsInfoActivity>("message" to item)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Restarts from page 1. p is also handed to setupData along with the results.
            p = 1
            showLoading = false
            getMessageList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // The page number is advanced before the request is sent and stepped back if it
            // fails. For example, after two load-mores the next request asks for pageNum 3.
            p++
            showLoading = false
            getMessageList()
        }
        clickListener()
    }

    override fun onFail(msg: String) {

    }

    override fun lazyLoad() {
        // Sends whatever p and showLoading hold at the time, which at first are 1 and true.
        getMessageList()
    }

    private fun clickListener() {
    }

    private fun getMessageList() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        // Tab 0 maps to messageType 1; any other tab, including 1, maps to 2.
        map["messageType"] = if (mNowTab == 0) 1 else 2
        map["pageSize"] = 10
        map["pageNum"] = p
        // mContext!! throws if the fragment has no context when the request is built.
        Net.post(mContext!!, UrlUtils.getWorkerMessageList, map, object : Net.Callback(mContext, showLoading) {
            override fun onSuccess(data: Any?, info: String?) {
                // The payload is serialised back to JSON and parsed as MessageListBean; a null
                // payload gives a null bean, so setupData receives a null list.
                val bean = if (data != null) GsonUtils.INSTANCE.fromJson(data.toJson(), MessageListBean::class.java) else null
                // view is null once the fragment's view is destroyed, and in that case the result
                // is dropped.
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setupData(bean?.list, dataArr, adapter, p)
            }

            override fun onError(apiException: Throwable?) {
                // Ends the refresh or load-more state. dataArr is left as it was, and a failed
                // load-more steps the page back so the next one asks for the same page.
                if (p > 1) p--
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishAll()
            }
        })
    }
}
