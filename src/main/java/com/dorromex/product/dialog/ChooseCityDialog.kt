/*
 * Bottom popup for picking a province, a city and a district on three non-cyclic wheels, starting
 * from the lists and selection the caller passes in. initData copies those lists into the dialog's
 * own lists. The wheel adapters, selection listeners and network callbacks all read and replace
 * these shared lists. Turning the province wheel posts a request for its cities. On success the
 * city list is replaced, the city wheel is reset, and districts are then requested for the first
 * city, so one province change ends in two requests made in turn. On confirm, the selected items
 * and the lists now loaded go to onChooseCity.
 */
package com.dorromex.product.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.dorromex.product.R
import com.dorromex.product.bean.CityBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.toJson

/**
 *
 * 选择所在城市对话框
 */
class ChooseCityDialog(
    context: Context,
    private val provinces: List<CityBean>,
    private val cities: List<CityBean>,
    private val districts: List<CityBean>,
    private val currentProvince: CityBean?,
    private val currentCity: CityBean?,
    private val currentDistrict: CityBean?,
    private val onChooseCity: (province: CityBean?, city: CityBean?, district: CityBean?,
                               provinces: List<CityBean>, cities: List<CityBean>, districts: List<CityBean>) -> Unit
) : BottomPopupView(context) {

    /**
     * Selection state, set by the listeners and the network callbacks rather than read back from
     * the wheels, and handed to onChooseCity on confirm.
     */
    private var province: CityBean? = null // 当前选中的省
    private var city: CityBean? = null // 当前选中的市
    private var district: CityBean? = null // 当前选中的县
    /**
     * These lists are separate from the caller's, so clearing and refilling them on a reload
     * leaves the constructor lists as they were.
     */
    private val provinceList = ArrayList<CityBean>() // 省列表
    private val cityList = ArrayList<CityBean>() // 市列表
    private val districtList = ArrayList<CityBean>() // 县列表

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_city
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the adapters are built, because they wrap these lists and the starting
        // positions come from province, city and district.
        initData()

        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping round.
        findViewById<WheelView>(R.id.wheelViewProvince).setCyclic(false)
        findViewById<WheelView>(R.id.wheelViewCity).setCyclic(false)
        findViewById<WheelView>(R.id.wheelViewDistrict).setCyclic(false)

        // 设置选项适配器
        findViewById<WheelView>(R.id.wheelViewProvince).adapter =
            CityWheelAdapter(provinceList)
        // Position is found by list equality. For example, with provinces A, B, C and B
        // preselected, the wheel opens at 1. With no provinces, province is null and the wheel
        // opens at 0.
        findViewById<WheelView>(R.id.wheelViewProvince).currentItem =
            province?.let { provinceList.indexOf(it) } ?: 0

        findViewById<WheelView>(R.id.wheelViewProvince).setOnItemSelectedListener(
            object : OnItemSelectedListener{
                override fun onItemSelected(index: Int) {
                    // Picking a province reloads cities, which in turn reloads districts. The
                    // province counts as picked once its cities have arrived.
                    getCities(provinceList[index].id.toString())
                }
            }
        )

        findViewById<WheelView>(R.id.wheelViewCity).adapter =
            CityWheelAdapter(cityList)
        // No request is made on opening, so the city wheel shows the caller's list until a
        // province is turned.
        findViewById<WheelView>(R.id.wheelViewCity).currentItem =
            city?.let { cityList.indexOf(it) } ?: 0

        findViewById<WheelView>(R.id.wheelViewCity).setOnItemSelectedListener(
            object : OnItemSelectedListener{
                override fun onItemSelected(index: Int) {
                    // city is not set here. getDistricts assigns it from this id only once the
                    // districts arrive.
                    getDistricts(cityList[index].id.toString())
                }
            }
        )

        findViewById<WheelView>(R.id.wheelViewDistrict).adapter =
            CityWheelAdapter(districtList)
        findViewById<WheelView>(R.id.wheelViewDistrict).currentItem =
            district?.let { districtList.indexOf(it) } ?: 0

        findViewById<WheelView>(R.id.wheelViewDistrict).setOnItemSelectedListener(
            object : OnItemSelectedListener{
                override fun onItemSelected(index: Int) {
                    // Districts load nothing further, so the pick is recorded at once.
                    district = districtList[index]
                }
            }
        )

        // Cancel only closes, so no selection reaches the caller.
        findViewById<ImageView>(R.id.ivCancel).clickWithTrigger {
            dismiss()
        }

        findViewById<TextView>(R.id.tvOk).clickWithTrigger {
            dismiss()
            // The lists go back too, because a reload may have replaced the city and district
            // lists given at construction.
            onChooseCity(
                province, city, district, provinceList, cityList, districtList
            )
        }
    }

    /**
     *
     * 初始化数据
     */
    private fun initData() {
        // Cleared before filling so that a second onCreate does not add the entries twice.
        provinceList.clear()
        provinceList.addAll(provinces)

        cityList.clear()
        cityList.addAll(cities)

        districtList.clear()
        districtList.addAll(districts)

        // With nothing preselected, the first entries that the wheels show are the selection.
        province = currentProvince ?: provinceList.getOrNull(0)
        city = currentCity ?: cityList.getOrNull(0)
        district = currentDistrict ?: districtList.getOrNull(0)
    }

    /**
     *
     * 获取市
     */
    private fun getCities(pid: String) {
        // Request body: the login token plus the id of the parent province.
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["id"] = pid
        Net.post(context!!, UrlUtils.getCity, map, object : Net.Callback() {
            override fun onSuccess(result: Any?, msg: String?) {
                // 将返回数据解析为城市列表
                val list = result?.let {
                    // The untyped result is encoded back to JSON and then parsed as a list of
                    // CityBean.
                    GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                cityList.clear()
                cityList.addAll(list!!)
                // Matched by comparing id strings with pid, the same conversion used when the
                // request was sent.
                province = provinceList.find { it.id.toString() == pid }
                // 设置选项适配器
                findViewById<WheelView>(R.id.wheelViewCity).adapter =
                    CityWheelAdapter(list)
                // The first city, if any, becomes the selection, because the city wheel is reset to
                // index 0.
                city = cityList.getOrNull(0)
                // Kept in step with city, which was just set to the first entry.
                findViewById<WheelView>(R.id.wheelViewCity).currentItem =
                    0
                // A new city invalidates the district list, so changing the province cascades into
                // a district reload as well; a province without cities has no districts either.
                if (city == null) {
                    // The old districts belong to another province, so the list is emptied and the
                    // wheel gets a fresh adapter showing nothing.
                    districtList.clear()
                    district = null
                    findViewById<WheelView>(R.id.wheelViewDistrict).adapter = CityWheelAdapter(districtList)
                } else getDistricts(city?.id.toString())
            }

            // province is assigned only on success, so after a failure it still names the province
            // whose cities are shown.
            override fun onError(apiException: Throwable?) {
                // The wheel goes back to the province whose cities are still loaded.
                findViewById<WheelView>(R.id.wheelViewProvince).currentItem = provinceList.indexOf(province)
            }
        })
    }

    /**
     *
     * 获取县
     */
    private fun getDistricts(pid: String) {
        // Same body as the city request, with the city id as the parent.
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["id"] = pid
        Net.post(context!!, UrlUtils.getCountry, map, object : Net.Callback() {
            override fun onSuccess(result: Any?, msg: String?) {
                // 将返回数据解析为区县列表
                val list = result?.let {
                    // Parsed the same way as the cities: the result is encoded to JSON and read as
                    // a list of CityBean.
                    GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                districtList.clear()
                districtList.addAll(list!!)
                // The city becomes selected only here. A failed district load leaves the earlier
                // city in place.
                city = cityList.find { it.id.toString() == pid }
                // 设置选项适配器
                findViewById<WheelView>(R.id.wheelViewDistrict).adapter =
                    CityWheelAdapter(districtList)
                // Reset to the first district, if any, so the selection matches the wheel at index 0.
                district = districtList.getOrNull(0)
                // Matches district, which was just set to the first entry or to null when the list
                // is empty.
                findViewById<WheelView>(R.id.wheelViewDistrict).currentItem =
                    0
            }

            // city is assigned only on success, so this index points at the city whose districts
            // are still shown.
            override fun onError(apiException: Throwable?) {
                // The wheel goes back to the city whose districts are still loaded.
                findViewById<WheelView>(R.id.wheelViewCity).currentItem = cityList.indexOf(city)
            }
        })
    }

}
