/*
 * Shows the signed-in worker's bill entries as a paged list, ten per request, fetched from the
 * workerBill endpoint. The first load, pull-to-refresh and load-more all call getWorkerBillList,
 * which shares the page counter p and the showLoading flag. On success, the parsed list goes to
 * setupData together with dataArr, the adapter and p. On error, a load-more page is stepped back
 * and the refresh layout is finished. Tapping a row opens ShouZhiDetailActivity with that bill.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.WorkerBillBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail.ShouZhiDetailActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.finishAll
import com.dorromex.product.utils.ext.widget.setEmptyData
import com.dorromex.product.utils.ext.widget.setupData
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.toJson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyWalletBillActivity : BaseKActivity() {

    /**
     * Page number sent as pageNum, starting at 1. Initial load and pull-to-refresh reset it;
     * load-more advances it before the request, and a failed load-more steps it back.
     */
    private var p = 1
    /**
     * Starts true, so only the first request from initData passes true to Net.Callback. Refresh
     * and load-more clear it, and nothing sets it back.
     */
    private var showLoading = true
    lateinit var adapter: MyWalletBillItemAdapter
    /**
     * The same list instance backs the adapter and is handed to setupData on every success.
     */
    var dataArr: ArrayList<WorkerBillBean.BillBean> = arrayListOf()

    override fun layoutId(): Int {
        return R.layout.activity_base_empty_list
    }

    override fun initView() {
        findViewById<TextView>(R.id.head_title_tv).text = "账单"


        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener { finish() }

        adapter = MyWalletBillItemAdapter(dataArr)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val intent = Intent(mContext, ShouZhiDetailActivity::class.java)
            intent.putExtra("bill", item)
            startActivity(intent)
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Resetting to 1 makes a refresh request the first page again.
            p = 1
            showLoading = false
            getWorkerBillList()
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            p++
            showLoading = false
            getWorkerBillList()
        }

    }

    override fun initData() {
        p = 1
        getWorkerBillList()
    }

    private fun getWorkerBillList() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["pageSize"] = 10
        map["pageNum"] = p

        Net.post(mContext!!, UrlUtils.workerBill, map, object : Net.Callback(mContext, showLoading) {
            override fun onSuccess(data: Any?, info: String?) {

                // The raw data is serialized back to JSON and parsed as WorkerBillBean. Null data
                // yields a null list for setupData.
                val bean = if (data != null) GsonUtils.INSTANCE.fromJson(data.toJson(), WorkerBillBean::class.java) else null
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).setupData(bean?.list, dataArr, adapter, p)
            }

            override fun onError(apiException: Throwable?) {
                // Undoes the load-more increment so the next attempt asks for the same page, for
                // example a failed page 3 returns p to 2. A failure on page 1 leaves p at 1.
                if (p > 1) p--
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishAll()
            }
        })

    }
}
