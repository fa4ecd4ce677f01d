/*
 * Lets the user set a province, city and district, either from a one-shot device location fix or
 * from three server-loaded lists. It stores the choice in SPUtils, posts it on the
 * HOME_CHOOSE_CITY_EVENT channel and closes. initData starts the chain getProvince → getCity →
 * getCountry, where each step fills its list, picks a current entry and requests the next level
 * with that entry's id. initView sets up the AMap client and asks for location permission. The
 * listener keeps a successful fix in location, which the location label's click handler later
 * stores and sends to getCurrentCityId to resolve an area id.
 */
package com.dorromex.product.ui

import android.Manifest
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.AddressMapInfoBean
import com.dorromex.product.bean.CityBean
import com.dorromex.product.bean.LocationBean
import com.dorromex.product.dialog.ChooseCityDialog
import com.dorromex.product.event.HomeChooseCityEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.store.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions

//选择省市区 和 定位
class ChooseCityActivity : BaseKActivity() {
    /**
     * Built and filled in initView, then handed to the client before any startLocation call, so
     * the one-shot and high-accuracy settings apply to every fix.
     */
    private var mLocationOption: AMapLocationClientOption? = null
    //声明mLocationClient对象
    internal var mLocationClient: AMapLocationClient? = null

    //声明定位回调监听器
    private var mLocationListener = AMapLocationListener { location ->
        println("location: $location")
        // Runs for each fix the client reports; with isOnceLocation set, a single startLocation
        // gives one callback. The progress dialog is closed before the error check, so a failed
        // fix also dismisses it.
        hideDialog()
        // Only a fix with error code 0 replaces location, so a failed retry keeps the earlier fix
        // and the label keeps its old text.
        if (location!!.errorCode == 0) {
            // Qualified with the activity because the lambda parameter has the same name as the
            // field.
            this@ChooseCityActivity.location = location
            val tvLocationCity = findViewById<TextView>(R.id.tvLocationCity)
            tvLocationCity.text = this@ChooseCityActivity.location?.aoiName
        }
    }
    /**
     * Stays null until the first successful fix; the location label's click handler refuses to go
     * on while it is null.
     */
    private var location: AMapLocation? = null
    /**
     * When non-null, its province, city and area ids pick the matching entries in the three
     * loaders instead of each list's first entry.
     */
    private var addressMapInfoBean: AddressMapInfoBean? = null

    override fun layoutId(): Int {
        return R.layout.activity_choose_city
    }

    /**
     * District, city and province lists; each is refilled by its loader and handed to
     * ChooseCityDialog, then replaced by the lists the dialog returns.
     */
    internal var countries = ArrayList<CityBean>()
    internal var cities = ArrayList<CityBean>()
    internal var provices = ArrayList<CityBean>()
    /**
     * Current selections; set by the loaders in province → city → district order, and overwritten
     * by the dialog callback.
     */
    internal var currentProvice: CityBean? = null
    internal var currentCity: CityBean? = null
    internal var currentCountry: CityBean? = null

    override fun initView() {
        findViewById<ImageView>(R.id.head_back_ly).clickWithTrigger { finish() }
        findViewById<TextView>(R.id.head_title_tv).text = "切换地址"
        //初始化定位
        mLocationClient = AMapLocationClient(this)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位监听
        mLocationClient?.setLocationListener(mLocationListener)
        // 单次定位
        mLocationOption?.isOnceLocation = true
        //设置定位模式为高精度模式
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位参数
        mLocationOption?.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        // Options must be set on the client before startLocation, which is why this comes before
        // the permission request below.
        mLocationClient?.setLocationOption(mLocationOption)
        //动态申请定位权限
        val rxPermissions = RxPermissions(this)
        // Requested as soon as the screen opens, so a granted permission starts a fix without any
        // tap.
        rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    //之前可能正在定位中
                    mLocationClient?.stopLocation()
                    // stopLocation first ends any run in progress, so only one request is active
                    // when the progress dialog is shown; the listener closes the dialog.
                    showDialog("定位中...")
                    mLocationClient?.startLocation()
                } else {
                    Toast.makeText(this, "定位权限未授权, 无法使用APP", Toast.LENGTH_SHORT).show()
                }
            }
        // Tapping the location row repeats the same permission check and start sequence, letting
        // the user retry a fix.
        findViewById<LinearLayout>(R.id.llLocation).clickWithTrigger {
            rxPermissions
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        //之前可能正在定位中
                        mLocationClient?.stopLocation()
                        showDialog("定位中...")
                        mLocationClient?.startLocation()
                    } else {
                        Toast.makeText(this, "定位权限未授权, 无法使用APP", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
        }
        //切换城市到定位城市
        findViewById<TextView>(R.id.tvLocationCity).clickWithTrigger {
            // Guards the non-null assertions below; without a fix the user only gets a toast.
            if (location == null) {
                Toast.makeText(this, "定位失败, 请重新定位", Toast.LENGTH_SHORT).show()
                return@clickWithTrigger
            }
            // Writes the fix under the same city, area and province keys that the dialog path
            // uses, so whichever path runs last decides the stored values.
            SPUtils.get().put("latitude", location?.latitude.toString())
            SPUtils.get().put("longitude", location?.longitude.toString())
            SPUtils.get().put("city", location?.city)
            SPUtils.get().put("area", location?.district)
            SPUtils.get().put("province", location?.province)
            SPUtils.get().put("aoiName", location?.aoiName)
            SPUtils.get().put("road", location?.road)
            SPUtils.get().put("streetNum", location?.streetNum)
            // The district id is not part of the fix, so the coordinates are sent to the server to
            // resolve currentAreaId.
            getCurrentCityId(location!!.latitude, location!!.longitude)
        }
        // The dialog gets the current lists and selections; its callback returns the user's choice
        // plus the lists it loaded for that choice.
        findViewById<LinearLayout>(R.id.llChoose).clickWithTrigger {
            //选择地址
            XPopup.Builder(this@ChooseCityActivity).asCustom(ChooseCityDialog(this@ChooseCityActivity,
                provices, cities, countries,
                currentProvice, currentCity, currentCountry
            ) { provice, city, country, provices, cities, countries ->
                this@ChooseCityActivity.provices.clear()
                // Clear-then-addAll copies the returned contents into the same list instances that
                // were handed to the dialog. The lambda parameters shadow the fields, hence the
                // qualified names.
                this@ChooseCityActivity.provices.addAll(provices)
                this@ChooseCityActivity.cities.clear()
                this@ChooseCityActivity.cities.addAll(cities)
                this@ChooseCityActivity.countries.clear()
                this@ChooseCityActivity.countries.addAll(countries)
                this@ChooseCityActivity.currentProvice = provice
                this@ChooseCityActivity.currentCity = city
                this@ChooseCityActivity.currentCountry = country
                // Names are joined with no separator, e.g. "A", "B", "C" gives "ABC"; a null name
                // is concatenated as the text "null".
                findViewById<TextView>(R.id.tvCity).text = (currentProvice?.name
                        + currentCity?.name
                        + currentCountry?.name)
                SPUtils.get().put("city", currentCity?.name)
                SPUtils.get().put("area", currentCountry?.name)
                SPUtils.get().put("province", currentProvice?.name)
                // The stored area id is the district's id, and the assertion requires a district
                // to be selected.
                SPUtils.get().put("currentAreaId", currentCountry?.id!!)
                // Carries the same event type as getCurrentCityId, built from the dialog selection
                // instead of the fix.
                LiveEventBus.get<Any>(EventKey.HOME_CHOOSE_CITY_EVENT).post(
                    HomeChooseCityEvent(currentProvice?.name!!,
                        currentCity?.name!!, currentCountry?.name!!,
                        currentCountry?.id!!
                    )
                )
                // Closes only after the values are stored and the event is posted.
                finish()
            }).show()
        }
    }

    override fun onDestroy() {
        // Stops locating and releases the client with its listener.
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * Loading provinces triggers the whole province → city → district chain.
     */
    override fun initData() {
        getProvince()
    }

    /**
     * Posts the coordinates and, on success, stores the returned areaId and posts an event built
     * from the fix's province, city and district with that id, then closes.
     */
    private fun getCurrentCityId(lat: Double, lng: Double) {
        val maps = HashMap<String, Any>()
        maps["lat"] = lat
        maps["lng"] = lng
        Net.post(mContext!!, UrlUtils.getLocationId, maps,
            object : Net.Callback() {
                override fun onSuccess(t: Any?, info: String?) {
                    // The untyped response is turned back into JSON and parsed again to get a
                    // typed LocationBean.
                    val bean = t?.let { GsonUtils.INSTANCE.fromJson(it.toJson(), LocationBean::class.java) }
                    SPUtils.get().put("currentAreaId", bean?.areaId!!)
                    LiveEventBus.get<Any>(EventKey.HOME_CHOOSE_CITY_EVENT).post(
                        HomeChooseCityEvent(location?.province!!,
                            location?.city!!, location?.district!!,
                            bean?.areaId!!
                        )
                    )
                    finish()
                }

                // Failure is ignored: nothing is shown and the screen stays open with the values
                // already stored.
                override fun onError(apiException: Throwable?) {
                }
            })
    }

    /**
     * First step of the chain; its success handler picks a province and requests that province's
     * cities.
     */
    private fun getProvince() {
        val maps = HashMap<String, Any?>()
        // Each list request sends the login token; the city and district requests also send the
        // parent id.
        maps["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.getProvince, maps,
            object : Net.Callback() {
                override fun onSuccess(t: Any?, info: String?) {
                    val datas: List<CityBean>? = t?.let {
                        GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                    }
                    provices.clear()
                    provices.addAll(datas!!)
                    // With addressMapInfoBean set, an entry whose id equals its province (e.g. 5)
                    // is chosen; if none matches, or the bean is null, the first entry is used.
                    if (addressMapInfoBean != null) {
                        val pps = provices.filter {
                            it.id == addressMapInfoBean!!.province
                        }
                        if (pps.isNotEmpty()) {
                            currentProvice = pps[0]
                        } else {
                            currentProvice = provices[0]
                        }
                    } else {
                        currentProvice = provices[0]
                    }
                    // Chains to the city request using the chosen province's id.
                    getCity(currentProvice?.id!!)
                }

                override fun onError(apiException: Throwable?) {
                }
            })
    }

    /**
     * Second step: fills cities for the given province id, chooses the current city the same way,
     * then requests its districts.
     */
    private fun getCity(id: Int) {
        val maps = HashMap<String, Any?>()
        maps["token"] = LoginUtils.getToken()
        maps["id"] = id
        Net.post(mContext!!, UrlUtils.getCity, maps,
            object : Net.Callback() {
                override fun onSuccess(t: Any?, info: String?) {
                    val datas: List<CityBean>? = t?.let {
                        GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                    }
                    cities.clear()
                    cities.addAll(datas!!)
                    if (addressMapInfoBean != null) {
                        val pps = cities.filter {
                            it.id == addressMapInfoBean!!.city
                        }
                        if (pps.isNotEmpty()) {
                            currentCity = pps[0]
                        } else {
                            currentCity = cities[0]
                        }
                    } else {
                        currentCity = cities[0]
                    }
                    // Chains to the district request using the chosen city's id.
                    getCountry(currentCity?.id!!)
                }

                override fun onError(apiException: Throwable?) {
                }
            })
    }

    /**
     * Last step: fills the district list and picks currentCountry; it makes no further request and
     * updates no view.
     */
    private fun getCountry(id: Int) {
        val maps = HashMap<String, Any?>()
        maps["token"] = LoginUtils.getToken()
        maps["id"] = id
        Net.post(mContext!!, UrlUtils.getCountry, maps,
            object : Net.Callback() {
                override fun onSuccess(t: Any?, info: String?) {
                    val datas: List<CityBean>? = t?.let {
                        GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                    }
                    countries.clear()
                    countries.addAll(datas!!)
                    if (addressMapInfoBean != null) {
                        val pps = countries.filter {
                            it.id == addressMapInfoBean!!.area
                        }
                        if (pps.isNotEmpty()) {
                            currentCountry = pps[0]
                        } else {
                            currentCountry = countries[0]
                        }
                    } else {
                        currentCountry = countries[0]
                    }
                }

                override fun onError(apiException: Throwable?) {
                }
            })
    }
}
