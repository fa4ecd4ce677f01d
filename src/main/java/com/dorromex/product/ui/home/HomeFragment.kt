/*
 * Drives the home screen for worker orders: it shows the current location, a flipping row of
 * notices, three order counters and a paged list of orders the user can grab. initView sets up the
 * location client, the list adapter, the scroll, refresh and event-bus listeners, and lazyLoad
 * then fetches the list, counters and notices through Net.post. The page counter p and the
 * showLoading flag are shared by every list request. Refresh, load-more and bus events reset or
 * advance them before calling getWorkerOrderMasterList. A successful grab posts GRAB_ORDER_EVENT,
 * which this fragment also observes to drop the row, while server error codes send the user to a
 * matching verification screen.
 */
package com.dorromex.product.ui.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorromex.product.event.EventKey
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKFragment
import com.dorromex.product.bean.HomeNoticeBean
import com.dorromex.product.bean.WorkerOrderDataBean
import com.dorromex.product.bean.WorkerOrderMasterListBean
import com.dorromex.product.event.HomeChooseCityEvent
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.ApiException
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.ChooseCityActivity
import com.dorromex.product.ui.face.FaceActivity
import com.dorromex.product.ui.home.qiandanDetail.QiangDanDetailActivity
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.ui.order.GrabOrderSuccessActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.NotificationUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.widget.setupData
import com.dorromex.product.utils.ext.widget.finishAll
import com.dorromex.product.utils.ext.widget.setEmptyData
import com.dorromex.product.widget.XGpsTipPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.removeAllAnimation
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.fragment_home.*

import org.jetbrains.anko.backgroundColor

/**
 * Implements HomeContract.View only through onFail. mPresenter is attached and detached here but
 * never asked for data, since every request goes through Net.post directly.
 */
class HomeFragment : BaseKFragment(), HomeContract.View {
    companion object {
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Created in initView; requestRxPermissions and onDestroy reach it through ?., so calls made
     * before initView do nothing.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * With isOnceLocation set, this fires once per startLocation. Each callback also checks
     * notification permission and may open the settings dialog. An errorCode of 0 is AMap's
     * success code, and city and district are joined with no separator, so city "A" and district
     * "B" show as "AB".
     */
    private val mLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            println("location: $location")
            dismissLoading()
            if (!NotificationUtils.isNotificationEnabled()){
                NotificationUtils.showOpenNotificationSettingsDialog(requireActivity())
            }
            if (location != null && location.errorCode == 0) {
                tvAddress.text = "${location.city}${location.district}"
            } else {
                tvAddress.text = "定位失败"
            }
        }
    }
    /**
     * lateinit, so any list response arriving before initView builds the adapter would throw when
     * setupData receives it.
     */
    lateinit var adapter: HomeItemAdapter

    override fun initView() {
        // Attached before any listener is wired and detached again in onDestroy.
        mPresenter.attachView(this)
        tvAddress.text = "定位中"
        mLocationClient = AMapLocationClient(requireContext())
        // Single high-accuracy fix. The option must be set on the client before startLocation runs
        // in requestRxPermissions.
        mLocationOption = AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = true
        }
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.setLocationListener(mLocationListener)
        // The GPS flag is stored only when permission is granted. Until then, the XGpsTipPopup is
        // shown first and permission is asked only on submit. Cancel leaves tvAddress at its
        // initial text.
        if (LoginUtils.isGpsAccept()) {
            requestRxPermissions()
        } else {
            XPopup.Builder(mContext).asCustom(
                    XGpsTipPopup(
                            mContext,
                            object : XGpsTipPopup.DialogDelegate {
                                override fun onSubmit() {
                                    requestRxPermissions()
                                }

                                override fun onCancel() {
                                }
                            }
                    )
            ).show()
        }
        // The same dataArr is handed to setupData on each list response and searched by the
        // GRAB_ORDER_EVENT observer.
        adapter = HomeItemAdapter(dataArr)
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.removeAllAnimation()
        recycler_view.adapter = adapter
        adapter.setEmptyData()
        // Only tvGrabOrder views inside a row report child clicks. A tap elsewhere on the row
        // reaches the item click listener instead.
        adapter.addChildClickViewIds(R.id.tvGrabOrder)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The row is looked up when tapped and captured by the confirm closure, so
                // grabOrder gets the order as it was when the dialog opened.
                val item = this@HomeFragment.adapter.getItem(i)
                XPopup.Builder(mContext).asConfirm(
                        "抢单",
                        "是否确认抢单? ",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // orderNum must not be null here, because the !! throws otherwise.
                                grabOrder(item.orderNum!!, i, item)
                            }
                        }
                ).show()
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = this@HomeFragment.adapter.getItem(position)
                val intent = Intent(mContext, QiangDanDetailActivity::class.java)
                // orderNum is passed as is, so a null number reaches the detail screen as a null
                // extra.
                intent.putExtra("orderNum", item.orderNum)
                startActivity(intent)
            }

        })

        scroll_view.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                    v: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
            ) {
                // The title's alpha rises linearly over the first 300 px. For example, scrollY 150
                // gives scale 0.5 and alpha 127; anything past 300 is fully opaque, and 0 or less
                // is fully transparent.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rl_title.backgroundColor = Color.argb(0, 255, 108, 7)
                } else if (scrollY > 0 && scrollY <= 300) { //滑动距离在300以内时，标题背景透明度渐变
                    val scale = scrollY.toFloat() / 300
                    val alpha = (255 * scale).toInt()
                    rl_title.backgroundColor = Color.argb(alpha, 255, 108, 7)
                } else {
                    rl_title.backgroundColor = Color.argb(255, 255, 108, 7)
                }
            }
        })

        // A pull returns to page 1 and reloads all three sources with showLoading false.
        // SmartRefresh's autoRefresh calls from elsewhere also run through here.
        refresh_layout.setOnRefreshListener {
            p = 1
            showLoading = false
            getWorkerContext()
            getWorkerOrderData()
            getWorkerOrderMasterList()
        }
        refresh_layout.setOnLoadMoreListener {
            // Load-more advances the page first (a failure takes it back) and reloads only the
            // order list. The counters and notices are left as they are.
            p++
            showLoading = false
            getWorkerOrderMasterList()
        }

        // The payload is an orderNum. Counters reload even when no row matches, and only the first
        // matching row is removed. When the list ends up empty, isUseEmpty lets the adapter show
        // its empty view.
        LiveEventBus.get<String>(EventKey.GRAB_ORDER_EVENT)
                .observe(this, Observer {
                    getWorkerOrderData()
                    val item = dataArr.find { o -> o.orderNum == it }
                    if (item != null) {
                        adapter.remove(item)
                        if (adapter.data.isEmpty()) {
                            adapter.isUseEmpty = true
                        }
                    }
                })
        // Only action 1 is handled: it reloads page 1 of the list, while the counters and notices
        // stay as they are.
        LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS)
                .observe(this, Observer {
                    if (it.action == 1) {
                        p = 1
                        showLoading = false
                        getWorkerOrderMasterList()
                    }
                })
        // autoRefresh triggers the refresh listener above, so a true payload reloads list,
        // counters and notices.
        LiveEventBus.get<Boolean>(EventKey.REFRESH_GRAB_ORDER)
                .observe(this, Observer {
                    if (it) refresh_layout.autoRefresh()
                })

        // The chosen city comes back through HOME_CHOOSE_CITY_EVENT, not as an activity result.
        llLocation.clickWithTrigger {
            val intent = Intent(activity, ChooseCityActivity::class.java).fillIntentArguments()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Overwrites whatever the location callback wrote. A later location fix would overwrite
        // this in turn.
        LiveEventBus.get<HomeChooseCityEvent>(EventKey.HOME_CHOOSE_CITY_EVENT)
                .observe(this, Observer {
                    tvAddress.text = "${it.city}${it.area}"
                })
    }

    /**
     * Stopping before starting restarts any request already running, so each grant yields one
     * fresh fix. A denial sets the failure text and shows a toast every time it happens.
     */
    fun requestRxPermissions() {
        RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        mLocationClient?.stopLocation()
                        mLocationClient?.startLocation()
                        LoginUtils.setGpsAccept(true)
                    } else {
                        tvAddress.text = "定位失败"
                        toast("定位权限未授权, 无法使用APP")
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Holds the orders loaded so far across pages.
     */
    var dataArr = ArrayList<WorkerOrderMasterListBean.Order>()
    /**
     * Built on first access, which is attachView in initView, using mContext from the base class.
     */
    val mPresenter by lazy { HomePresenter(mContext) }
    /**
     * One-based page index sent with a fixed pageSize of 10. After two load-mores, p is 3 and the
     * request asks for pageNum 3.
     */
    private var p = 1
    /**
     * Read when each Net.Callback is built. It is true only for lazyLoad's first load, while
     * pull-to-refresh, load-more and the ORDER_OPTIONS reload set it to false.
     */
    private var showLoading = true

    /**
     * Resets paging and reloads all three sources. This is the only path that passes showLoading
     * true for the list.
     */
    override fun lazyLoad() {
        p = 1
        showLoading = true
        getWorkerOrderMasterList()
        getWorkerOrderData()
        getWorkerContext()
    }

    /**
     * Releases what initView set up: the notice flipper, the AMap client and the presenter link.
     * The LiveEventBus observers end with the fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        vfMarquee?.stopFlipping()
        mLocationClient?.onDestroy()
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, with statusBarDarkFont false for light status bar text.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
        LoginUtils.isLogin()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The page sent is whatever p holds when the call is made. A null body gives setupData a null
     * list together with the current page. For example, a load-more from p 2 sends pageNum 3, and
     * if it fails, onError sets p back to 2.
     */
    private fun getWorkerOrderMasterList() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["pageSize"] = 10
        map["pageNum"] = p
        Net.post(mContext!!, UrlUtils.getWorkerOrderMasterList, map, object : Net.Callback(mContext, showLoading) {
            override fun onSuccess(data: Any?, info: String?) {
                val bean = if (data != null) {
                    GsonUtils.INSTANCE.fromJson(data.toJson(), WorkerOrderMasterListBean::class.java)
                } else null
                refresh_layout.setupData(bean?.orderList, dataArr, adapter, p)
            }

            override fun onError(apiException: Throwable?) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (p > 1) p--
                refresh_layout.finishAll()
            }
        })
    }

    private fun getWorkerContext() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        // Errors are not toasted and onError is empty, so a failed notice load leaves the old
        // notices in place.
        Net.post(mContext!!, UrlUtils.getWorkerContext, map, object : Net.Callback(mContext, false, canToastError = false) {
            override fun onSuccess(data: Any?, info: String?) {
                val list: List<HomeNoticeBean>? = if (data != null) {
                    GsonUtils.INSTANCE.fromJson(data.toJson(), ParameterizedTypeImpl(HomeNoticeBean::class.java))
                } else null
                // Clearing first means each refresh replaces the notices instead of stacking them.
                vfMarquee.removeAllViews()
                list?.forEach {
                    // Each notice becomes a single-line, ellipsized 12sp TextView added to
                    // vfMarquee in list order.
                    val textView = TextView(requireContext())
                    val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    textView.layoutParams = lp
                    textView.text = it.content
                    textView.setTextColor(resources.getColor(R.color.color_FF6C07))
                    textView.setSingleLine()
                    textView.textSize = 12f
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.clickWithTrigger {
                    }
                    vfMarquee.addView(textView)
                }
                // flipInterval is in milliseconds, so each notice stays 3 seconds. Flipping and
                // the slide animations start only when more than one notice arrives; with a single
                // notice it stays still.
                vfMarquee.isAutoStart = true
                vfMarquee.flipInterval = 3000
                if (list?.size ?: 0 > 1) {
                    vfMarquee.startFlipping()
                    vfMarquee.setOutAnimation(requireContext(), R.anim.slide_out_top);//设置退出屏幕的动画
                    vfMarquee.setInAnimation(requireContext(), R.anim.slide_in_bottom);//设置进入屏幕的动画
                }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    /**
     * Sends the token and orderNum. The callback passes true for its second argument and disables
     * error toasts, because onError below handles each server code itself.
     */
    fun grabOrder(orderNum: String, position: Int, item: WorkerOrderMasterListBean.Order) {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["orderNum"] = orderNum
        Net.post(mContext!!, UrlUtils.grabOrder, map, object : Net.Callback(mContext, true, canToastError = false) {
            override fun onSuccess(data: Any?, info: String?) {
                toast("抢单成功")
                val intent = Intent(activity, GrabOrderSuccessActivity::class.java)
                        .fillIntentArguments("phone" to item.employerMobile)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // This fragment's own GRAB_ORDER_EVENT observer removes the row and reloads
                // counters, and any other observer of the key is notified too.
                LiveEventBus.get<String>(EventKey.GRAB_ORDER_EVENT).post(orderNum)
                // Checked before the bus observer has removed the row, so the observer also
                // repeats this check after it removes the row.
                if (adapter.data.isEmpty()) {
                    adapter.isUseEmpty = true
                }
                getWorkerOrderData()
            }

            override fun onError(apiException: Throwable?) {
                // ApiException codes choose a dialog. 1001 and 1008 lead to
                // ShiMingRenZhengActivity, 1002 to ShanChangJiNengActivity, 1003 and 1005 to
                // ZhengJianRenZhengActivity, 1004 and 1007 to ShenHeJieGuoActivity, and 1010 to
                // FaceActivity. 1006 and 1009 do nothing, and any other code toasts and refreshes.
                if (apiException is ApiException) {
                    when (apiException.code) {
                        //实名认证
                        1001 -> {
                            // The trailing false keeps the cancel button visible. Cancel only
                            // closes the dialog.
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "实名认证",
                                            "需要实名认证",
                                            "取消",
                                            "去认证",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    val intent = Intent(activity, ShiMingRenZhengActivity::class.java).fillIntentArguments()
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    ).show()
                        }
                        //技能认证
                        1002 -> {
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "技能认证",
                                            "需要技能认证",
                                            "取消",
                                            "去认证",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    val intent = Intent(activity, ShanChangJiNengActivity::class.java).fillIntentArguments()
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    ).show()
                        }
                        //证件认证
                        1003 -> {
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "证件认证",
                                            "需要证件认证",
                                            "取消",
                                            "去认证",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    // Passes the tapped order's second skill id and
                                                    // name, so verification opens on the skill this
                                                    // order needs.
                                                    val intent = Intent(activity, ZhengJianRenZhengActivity::class.java)
                                                            .fillIntentArguments("skillId" to item.secondSkillId, "skillName" to item.secondSkillName)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    ).show()
                        }
                        //证件认证审核中
                        1004 -> {
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "证件认证",
                                            "证件认证审核中",
                                            "取消",
                                            "去查看",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    // Differs from the 1007 case only in its second
                                                    // argument, 2 here and 1 there.
                                                    ShenHeJieGuoActivity.launch(requireActivity(), 2, -1, 1)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    ).show()
                        }
                        //证件认证失败
                        1005 -> {
                            // The dialog body is the server's own message, not a fixed string.
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "证件认证",
                                            apiException.message.toString(),
                                            "取消",
                                            "重新认证",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    val intent = Intent(activity, ZhengJianRenZhengActivity::class.java)
                                                            .fillIntentArguments("skillId" to item.secondSkillId, "skillName" to item.secondSkillName)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    ).show()
                        }
                        //实名认证审核中
                        1007 -> {
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "实名认证",
                                            "实名认证审核中",
                                            "取消",
                                            "去查看",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    ShenHeJieGuoActivity.launch(requireActivity(), 1, -1, 1)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    )
                                    .show()
                        }
                        //实名认证失败
                        1008 -> {
                            // Same target as 1001, but the dialog body is the server's own message
                            // and the button offers to verify again.
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "实名认证",
                                            apiException.message.toString(),
                                            "取消",
                                            "重新认证",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    val intent = Intent(activity, ShiMingRenZhengActivity::class.java).fillIntentArguments()
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {
                                                }
                                            },
                                            false
                                    )
                                    .show()
                        }
                        1006 -> {

                        }
                        1009 -> {
                        }
                        //人脸识别
                        1010 -> {
                            // Passes apiException.message straight through as the dialog content.
                            XPopup.Builder(mContext)
                                    .asConfirm(
                                            "人脸识别",
                                            apiException.message,
                                            "取消",
                                            "确认",
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    val intent = Intent(activity, FaceActivity::class.java).fillIntentArguments()
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    startActivity(intent)
                                                }
                                            },
                                            object : OnCancelListener {
                                                override fun onCancel() {

                                                }
                                            }, false
                                    ).show()
                        }
                        else -> {
                            // Shows the server message, then autoRefresh reloads list, counters
                            // and notices through the refresh listener.
                            toast(apiException.message!!)
                            refresh_layout.autoRefresh()
                        }
                    }
                } else {
                    // A non-API failure, such as a network error, gets a generic toast and no
                    // refresh.
                    toast("抢单失败")
                }
            }
        })
    }

    /**
     * Loads the three counters without showing loading. When the body is null, bean is null and
     * each field shows the text "null", since toString on a null receiver returns that string.
     */
    private fun getWorkerOrderData() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.getWorkerOrderData, map, object : Net.Callback(mContext, false) {
            override fun onSuccess(data: Any?, info: String?) {
                val bean = if (data != null) {
                    GsonUtils.INSTANCE.fromJson(data.toJson(), WorkerOrderDataBean::class.java)
                } else null
                tvTotalCount.text = bean?.waitedOrderNumber.toString()
                tvTodayMoney.text = bean?.orderMoney.toString()
                tvTodayCount.text = bean?.orderNumber.toString()
            }

            override fun onError(apiException: Throwable?) {
                // Calls finishAll on refresh_layout, as the list's error path does.
                refresh_layout.finishAll()
            }
        })
    }

    /**
     * HomeContract.View's failure callback does nothing here, so presenter failures reach the user
     * through no path in this fragment.
     */
    override fun onFail(msg: String) {
    }

}
