/*
 * Runs the worker's profile page: it shows the stored profile, opens the related screens and lets
 * the user pick a three-level service region. Each resume restyles the status bar and sends four
 * requests: the profile refresh, the service phone and a chained province, city and third-level
 * lookup. The chained lookup fills the shared region lists and current picks. The choose-city
 * dialog reads those lists and picks and writes its own back. Saving a region posts the three ids,
 * then copies them into the cached profile held by LoginUtils, which later screens and lookups
 * read.
 */
package com.dorromex.product.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKFragment
import com.dorromex.product.bean.CityBean
import com.dorromex.product.bean.ServicePhoneBean
import com.dorromex.product.bean.UserBean
import com.dorromex.product.dialog.ChooseCityDialog
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.face.FaceActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.mine.myNews.MyNewsActivity
import com.dorromex.product.ui.mine.mySet.MySettingActivity
import com.dorromex.product.ui.mine.myWallet.MyWalletActivity
import com.dorromex.product.ui.mine.personInfo.PersonInfoActivity
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.share.ShareActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.dorromex.product.widget.XMobileTipPopup
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseKFragment(),MineContract.View {

    // Builds a fresh fragment each call, with no arguments; nothing is cached in the companion.
    companion object {
        fun getInstance():MineFragment{
            return MineFragment()
        }
    }

    // The three picked regions. The lookup chain and the dialog callback set them, and
    // updateWorkerService sends their ids.
    private var currentCity: CityBean? = null
    private var currentCountry: CityBean? = null
    private var currentProvice: CityBean? = null
    // Region lists shared with ChooseCityDialog, so it opens with whatever was last loaded. The
    // lookup chain and the dialog callback clear and refill them in place.
    private val countries = arrayListOf<CityBean>()
    private val cities = arrayListOf<CityBean>()
    private var provices = arrayListOf<CityBean>()

    // Stays empty until getServicePhone succeeds; the help-center popup uses whatever value it
    // holds at click time.
    private var servicePhone = ""
    // Created on first access. initView attaches this view and onDestroy detaches it, so the
    // presenter lives with the fragment.
    val mPresenter:MinePresenter by lazy {
        MinePresenter(mContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    // Attaches the presenter before wiring clicks, so any handler that reaches the presenter finds
    // a view attached.
    override fun initView() {
        mPresenter.attachView(this)

        clickListener()
    }

    private fun clickListener() {
        click_news.setOnClickListener {
            val intent = Intent(mContext,MyNewsActivity::class.java)
            startActivity(intent)
        }
        click_person_info.setOnClickListener {
            val intent = Intent(mContext, PersonInfoActivity::class.java)
            startActivity(intent)
        }
        tv_gerenziliao.setOnClickListener {
            val intent = Intent(mContext, PersonInfoActivity::class.java)
            startActivity(intent)
        }
        tv_wodeqianbao.setOnClickListener {
            val intent = Intent(mContext, MyWalletActivity::class.java)
            startActivity(intent)
        }
        // Goes back to MainActivity with the extra "index" set to 1 rather than opening a screen
        // of its own.
        tv_wodedingdan.setOnClickListener {
            startActivity<MainActivity>("index" to 1)
        }
        // The dialog gets the current lists and picks. Its callback hands back the chosen three
        // levels with the lists it loaded, and these replace the fragment's copies.
        llChooseAddress.clickWithTrigger {
            XPopup.Builder(requireActivity())
                .asCustom(ChooseCityDialog(requireActivity(), provices, cities, countries,
                    currentProvice,currentCity, currentCountry,
                    { province, city, country, mProvices, mCities, mCountries ->
                        provices.clear()
                        provices.addAll(mProvices)
                        cities.clear()
                        cities.addAll(mCities)
                        countries.clear()
                        countries.addAll(mCountries)
                        currentProvice = province
                        currentCity = city
                        currentCountry = country
                        // Names are joined with no separator; for example "A", "B" and "C" show as
                        // "ABC".
                        requireView().findViewById<TextView>(R.id.tvServiceAddress).text = "${currentProvice?.name}${currentCity?.name}${currentCountry?.name}"
                        // Must run after the three picks are assigned above, since it reads their
                        // ids and names.
                        updateWorkerService()
                    }))
                .show()
        }

        // Shows servicePhone as it is now; before getServicePhone answers, that is the empty
        // string.
        tv_kefuzhongxin.setOnClickListener {
            XPopup.Builder(mContext).asCustom(XMobileTipPopup(
                mContext,
                servicePhone,
                object : XMobileTipPopup.DialogDelegate {
                    override fun onCancel() {
                    }

                    override fun onSubmit() {

                    }
                })).show()
        }
        tv_shezhi.setOnClickListener {
            val intent = Intent(mContext, MySettingActivity::class.java)
            startActivity(intent)
        }
        // Returning true consumes the long press, so the normal settings click does not also fire.
        tv_shezhi.setOnLongClickListener {
            startActivity<FaceActivity>()
            true
        }
        tv_fenxiang.setOnClickListener {
            val intent = Intent(mContext, ShareActivity::class.java)
            startActivity(intent)
        }
        // Fetches the profile again before routing, so the choice below uses the server's current
        // checkStatus rather than the cached one.
        tv_shimingrenzheng.setOnClickListener {
            val map = mutableMapOf<String, Any>()
            map["token"] = LoginUtils.getToken()

            Net.post(mContext!!, UrlUtils.getWorkerInfoData, map, object : Net.Callback(mContext, true) {
                override fun onSuccess(data: Any?, info: String?) {
                    // The untyped response is turned back into JSON and parsed as a UserBean; a
                    // null response leaves userBean null.
                    val userBean = data?.let { GsonUtils.INSTANCE.fromJson(data.toJson(), UserBean::class.java) }
                    // Saved before setupUserInfo because that method reads only from LoginUtils,
                    // not from userBean.
                    LoginUtils.saveUserInfo(userBean)
                    setupUserInfo()
                    // Status 1 and 2 open the review result page, anything else starts verification
                    if (userBean?.checkStatus == 1) {
                        ShenHeJieGuoActivity.launch(mContext,1,-1, userBean?.checkStatus)
                    } else if (userBean?.checkStatus == 2) {
                        // Only this status also passes the reason text to the result page.
                        ShenHeJieGuoActivity.launch(mContext,1,-1, userBean?.checkStatus, userBean?.checkReason!!)
                    } else {
                        val intent = Intent(mContext, ShiMingRenZhengActivity::class.java)
                        startActivity(intent)
                    }
                }

                override fun onError(apiException: Throwable?) {
                }
            })
        }
        tv_jinengrenzheng.setOnClickListener{
            val intent = Intent(mContext, ShanChangJiNengActivity::class.java)
            startActivity(intent)
        }
        // After confirmation the login is cleared. CLEAR_TASK with NEW_TASK replaces the whole
        // task with LoginActivity, so Back cannot return to this page.
        tv_tuichudenglu.setOnClickListener {
            XPopup.Builder(requireContext())
                .asConfirm("退出登录", "是否确定退出登录? ") {
                    LoginUtils.logout()
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                .show()
        }
        // Opens the same screen as tv_jinengrenzheng.
        llChooseSkill.clickWithTrigger {
            val intent = Intent(mContext, ShanChangJiNengActivity::class.java)
            startActivity(intent)
        }
    }

    override fun lazyLoad() {
    }


    override fun getLayoutId(): Int {
       return R.layout.fragment_mine
    }

    // Runs on every return to the page, so profile, phone and regions are reloaded each time
    // rather than once in lazyLoad.
    override fun onResume() {
        super.onResume()
        // activity?.run skips the status-bar setup when the fragment has no activity.
        activity?.run {
            ImmersionBar.with(this@MineFragment)
                .titleBarMarginTop(requireView().findViewById<View>(R.id.statusView))
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorDefaultBack)
                .statusBarDarkFont(true, 0.2f)
                .init()
        }

        getProvince()
        getServicePhone()
        // Shows the cached profile at once; getCustomerData shows it again once the server
        // replies.
        setupUserInfo()
        getCustomerData()
    }

    // Same request as the verification click, but it passes false to Net.Callback and only
    // refreshes the cache and the header.
    private fun getCustomerData() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()

        Net.post(mContext!!, UrlUtils.getWorkerInfoData, map, object : Net.Callback(mContext, false) {
            override fun onSuccess(data: Any?, info: String?) {
                val userBean = data?.let { GsonUtils.INSTANCE.fromJson(data.toJson(), UserBean::class.java) }
                LoginUtils.saveUserInfo(userBean)
                setupUserInfo()
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }

    // Fills avatar, name, phone and address from the profile stored in LoginUtils, not from any
    // response directly.
    private fun setupUserInfo() {
        // An answer that arrives after the view is gone has nothing to show.
        if (view == null) return
        val userInfo = LoginUtils.getUserInfo()
        requireView().findViewById<RoundedImageView>(R.id.rivAvatar).loadHeadImage(userInfo?.avatar)
        requireView().findViewById<TextView>(R.id.tvName).text = userInfo?.nickname
        requireView().findViewById<TextView>(R.id.tvPhone).text = userInfo?.phone
        // A null or empty serviceAddress both show the placeholder text.
        requireView().findViewById<TextView>(R.id.tvServiceAddress).text =
            userInfo?.serviceAddress?.ifEmpty { "请选择" } ?: "请选择"
    }

    // Stores the service phone returned by the server for the help-center popup.
    private fun getServicePhone() {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()

        Net.post(mContext!!,UrlUtils.getServicePhone,map,object : Net.Callback(mContext, false){
            override fun onSuccess(data: Any?, info: String?) {
                val servicePhoneBean = data?.let {
                    GsonUtils.INSTANCE.fromJson(
                        data.toJson(),
                        ServicePhoneBean::class.java
                    )
                }
                servicePhone = servicePhoneBean?.phone!!
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    // Starts the region chain. Each level is requested only after the one above succeeds and its
    // pick is known, so a failure at any level stops the levels below.
    private fun getProvince() {
        val map = hashMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()

        Net.post(mContext!!, UrlUtils.getProvince, map, object : Net.Callback() {
            override fun onSuccess(t: Any?, info: String?) {
                val data: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson(t.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                provices.clear()
                provices.addAll(data!!)

                val userInfo = LoginUtils.getUserInfo()
                currentProvice = if (userInfo != null) {
                    // Picks the province whose id matches the saved profile, else the first. For
                    // example, with ids [1, 2, 3], a saved 2 picks 2 and a saved 9 falls back to
                    // 1.
                    provices.filter { it.id == userInfo.province }.takeIf { it.isNotEmpty() }?.get(0) ?: provices[0]
                } else {
                    provices[0]
                }
                // The city request uses the province just picked, so cities always belong to the
                // current province.
                getCity(currentProvice?.id!!)
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    // Loads the cities of provinceId into the shared list and picks one by the same
    // saved-id-or-first rule, keyed on the profile's city.
    private fun getCity(provinceId: Int) {
        val map = hashMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["id"] = provinceId

        Net.post(mContext!!, UrlUtils.getCity, map, object : Net.Callback() {
            override fun onSuccess(t: Any?, info: String?) {
                val data: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson(t.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                // The qualifier names the fragment's list from inside the anonymous callback.
                this@MineFragment.cities.clear()
                this@MineFragment.cities.addAll(data!!)
                val userInfo = LoginUtils.getUserInfo()
                currentCity = if (userInfo != null) {
                    cities.filter { it.id == userInfo.city }.takeIf { it.isNotEmpty() }?.get(0) ?: cities[0]
                } else {
                    cities[0]
                }
                // Continues the chain with the chosen city's id.
                getCountry(currentCity?.id!!)
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    // Ends the chain: it loads the third level for cityId and sets currentCountry without further
    // requests.
    private fun getCountry(cityId: Int) {
        val map = hashMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["id"] = cityId

        Net.post(mContext!!, UrlUtils.getCountry, map, object : Net.Callback() {
            override fun onSuccess(t: Any?, info: String?) {
                val data: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson(t.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                this@MineFragment.countries.clear()
                this@MineFragment.countries.addAll(data!!)
                val userInfo = LoginUtils.getUserInfo()
                currentCountry = if (userInfo != null) {
                    // Same rule for the third level, keyed on the saved area id. A city without
                    // districts leaves no district chosen.
                    countries.filter { it.id == userInfo.area }.takeIf { it.isNotEmpty() }?.get(0) ?: countries.firstOrNull()
                } else {
                    countries.firstOrNull()
                }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }


    override fun onFail(msg: String) {
    }

    // Sends the three picked ids to the server. Only on success does it copy them into the cached
    // profile, so the cache follows what the server accepted.
    private fun updateWorkerService() {
        val map = hashMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["province"] = currentProvice?.id!!
        map["city"] = currentCity?.id!!
        map["area"] = currentCountry?.id!!

        Net.post(mContext!!, UrlUtils.updateWorkerService, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?, info: String?) {
                val userInfo = LoginUtils.getUserInfo()
                // Updating both ids and names keeps the next region chain, which matches on these
                // ids, in line with the new choice.
                userInfo?.province = currentProvice?.id!!
                userInfo?.provinceName = currentProvice?.name!!
                userInfo?.city = currentCity?.id!!
                userInfo?.cityName = currentCity?.name!!
                userInfo?.area = currentCountry?.id!!
                userInfo?.areaName = currentCountry?.name!!

                // Writes the edited profile back so setupUserInfo and the next lookup see the new
                // region.
                LoginUtils.saveUserInfo(userInfo!!)

                toast("保存成功")
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }


}
