/*
 * Shows the signed-in worker's profile and lets them change the avatar, the service region and,
 * through other screens, the nickname and skills. The avatar goes from the image picker to
 * postAvatar, which uploads the file to OSS and then posts the returned URL to the server. On
 * creation, getProvince, getCity and getCountry run as a chain of requests; each fills a list and
 * picks a current entry before starting the next. ChooseCityDialog gets those lists and
 * selections, hands back new ones, and updateWorkerService sends them to the server. Every time
 * the screen resumes, it is drawn from the cached user and then refreshed from the server.
 */
package com.dorromex.product.ui.mine.personInfo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.widget.Toast

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.CityBean
import com.dorromex.product.bean.UserBean
import com.dorromex.product.dialog.ChooseCityDialog
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.utils.GlideEngine
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_person_info.*
import kotlinx.android.synthetic.main.layout_titlebar.*

/**
 * 个人资料
 */
class PersonInfoActivity : BaseKActivity() {
    // Current province, city and district, set first by the load chain from the cached user's ids
    // and later by the city dialog. updateWorkerService reads all three, so none may be null when
    // it runs.
    var currentProvice: CityBean? = null
    var currentCity: CityBean? = null
    var currentCountry: CityBean? = null
    // Option lists for the three region levels, kept between dialog openings so the dialog starts
    // from the last loaded or chosen state.
    var provices = ArrayList<CityBean>()
    val cities = ArrayList<CityBean>()
    val countries = ArrayList<CityBean>()
    override fun initView() {
        head_title_tv.text = "个人资料"
        head_back_ly.setOnClickListener {
            finish()
        }
        // Opens a single-select gallery that crops to a 1:1 ratio and compresses to PNG. Images
        // under 100 KB are left uncompressed, and the picked result goes straight to postAvatar.
        click_header.setOnClickListener {
            PictureSelector.create(this@PersonInfoActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)// 微信样式
                .isCamera(true)// 是否显示拍照按钮 true 显示
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageSpanCount(4)// 每行显示个数
                .isPreviewEggs(true)// 预览图片
                .isGif(false)// 是否显示gif图片 true 显示
                .isPreviewImage(true)//是否预览图片
                .isEnableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .isCompress(true)
                .imageFormat(".png")
                .compressFocusAlpha(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isMultipleRecyclerAnimation(true)
                .isReturnEmpty(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .setLanguage(0)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {

                    }

                    // result can be null or empty; postAvatar returns without uploading in that
                    // case.
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        postAvatar(result)
                    }
                })
        }
        click_nickname.setOnClickListener {
            val intent = Intent(mContext, NickNameActivity::class.java)
            startActivity(intent)
        }
        click_shanchangjineng.clickWithTrigger {
            startActivity<ShanChangJiNengActivity>()
        }
        tvShanChangJiNeng.clickWithTrigger {
            startActivity<ShanChangJiNengActivity>()
        }
        click_address.setOnClickListener {
            // The dialog gets the current lists and selections, and its callback returns the
            // chosen province, city and district with the lists that go with them.
            XPopup.Builder(this@PersonInfoActivity).asCustom(ChooseCityDialog(
                this@PersonInfoActivity,
                provices,
                cities,
                countries,
                currentProvice,
                currentCity,
                currentCountry
            ) { province: CityBean?,
                city: CityBean?,
                district: CityBean?,
                provinces: List<CityBean>,
                cities: List<CityBean>,
                districts: List<CityBean> ->
                provices.clear()
                // The lists are cleared and refilled rather than replaced, so the same list
                // objects are kept and passed to the dialog next time.
                provices.addAll(provinces)
                this@PersonInfoActivity.cities.clear()
                this@PersonInfoActivity.cities.addAll(cities)
                countries.clear()
                countries.addAll(districts)
                currentProvice = province
                currentCity = city
                currentCountry = district
                tv_address.text = currentProvice?.name + currentCity?.name + currentCountry?.name
                // Runs only after the three current fields are set above, because
                // updateWorkerService reads them to build its request.
                updateWorkerService()
            }).show()
        }

    }

    // Uploads the first picked image and then saves its URL to the worker profile. The loading
    // indicator is shown here and cleared on every outcome of both the upload and the post.
    fun postAvatar(result: MutableList<LocalMedia>?) {
        // 未选择图片时不上传
        val media = result?.firstOrNull() ?: return
        showLoading()
        val ossUtils = OSSUtils.newInstance(this)
        // Uploads the compressed file under the "mine/avatar" key prefix. onSuccess passes the URL
        // of the uploaded object as imageUrl.
        ossUtils.putObjectMethod("mine/avatar", media.compressPath, object : ProgressCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, imageUrl: String?) {
                val map = mutableMapOf<String, Any?>()
                map["token"] = LoginUtils.getToken()
                map["avatar"] = imageUrl!!
                // The avatar URL is posted to the updateWorkerNickName endpoint with the token, in
                // the same way the other profile fields are saved.
                Net.post(mContext!!, UrlUtils.updateWorkerNickName, map, object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?, info: String?) {
                        // Shows the local compressed file rather than fetching the uploaded URL.
                        // The cached user is not changed here; it is updated when getCustomerData
                        // next runs.
                        person_info_photo_image.loadHeadImage(media.compressPath)
                        dismissLoading()
                    }

                    override fun onError(apiException: Throwable?) {
                        dismissLoading()
                    }
                })
            }

            // A client or service error from OSS ends the flow with a toast, and no profile
            // request is sent.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                dismissLoading()
                ToastUtils.showShort("图片上传失败")
            }

            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                Log.e("TAG", "图片上传: $currentSize/$totalSize")
            }
        })
    }

    // Starts the province, city and district chain once; the lists are not reloaded on resume.
    override fun initData() {
        getProvince()
    }

    // The view is filled from the cached user first so the screen is not empty. It is drawn again
    // when the fresh server data arrives, which also shows edits made on the nickname or skill
    // screens.
    override fun onResume() {
        super.onResume()
        setupUserInfo()
        getCustomerData()
    }

    /**
     * 获取用户数据
     */
    private fun getCustomerData() {
        val map = mutableMapOf<String, Any?>()
        map["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.getWorkerInfoData, map, object : Net.Callback(mContext, false) {
            override fun onError(apiException: Throwable?) {
            }

            override fun onSuccess(data: Any?, info: String?) {
                // A null payload is saved as a null user, and setupUserInfo then shows empty
                // fields.
                val bean: UserBean? = if (data != null) {
                    GsonUtils.INSTANCE.fromJson(data.toJson(), UserBean::class.java)
                } else {
                    null
                }
                LoginUtils.saveUserInfo(bean)
                setupUserInfo()
            }

        })
    }

    // Fills the header image, nickname, phone, address and skill text from the locally saved user,
    // with every field null-tolerant.
    private fun setupUserInfo() {
        val userInfo = LoginUtils.getUserInfo()
        person_info_photo_image.loadHeadImage(userInfo?.avatar)
        tv_nickname.text = userInfo?.nickname
        tv_mobile.text = userInfo?.phone
        tv_address.text = userInfo?.serviceAddress?.toString() ?: ""
        val sb = StringBuilder()
        // Each skill becomes one "first-second" line, so two skills A/B and C/D give "A-B\nC-D\n",
        // and trim drops the trailing newline.
        userInfo?.list?.forEach {
            sb.append(it.firstSkillName).append("-").append(it.secondSkillName).append("\n")
        }
        // A null or empty skill list leaves the builder empty, and the skill text view is hidden.
        if (sb.isEmpty()) {
            tvShanChangJiNeng.gone()
        } else {
            tvShanChangJiNeng.text = sb.toString().trim()
            tvShanChangJiNeng.visible()
        }
    }

    private fun getProvince() {
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.getProvince, map, object : Net.Callback() {
            override fun onError(apiException: Throwable?) {
            }

            override fun onSuccess(t: Any?, info: String?) {
                val decode: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                provices.clear()
                provices.addAll(decode!!)
                val userInfo = LoginUtils.getUserInfo()
                // Picks the province whose id matches the cached user's province, falling back to
                // the first one. For example, with ids [1, 5, 9], a cached id of 5 selects 5 and a
                // cached id of 7 selects 1. The first entry is also used when no user is cached.
                currentProvice = userInfo?.let {
                    provices.filter { provinceBean ->
                        provinceBean.id == userInfo.province
                    }.asSequence().firstOrNull() ?: provices[0]
                } ?: provices[0]
                // The city request can only start once a province is chosen, because its id
                // selects which cities are returned.
                getCity(currentProvice?.id!!)
            }

        })
    }

    private fun getCity(id: Int) {
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["id"] = id
        Net.post(mContext!!, UrlUtils.getCity, map, object : Net.Callback() {
            override fun onError(apiException: Throwable?) {
            }

            override fun onSuccess(t: Any?, info: String?) {
                val decode: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                this@PersonInfoActivity.cities.clear()
                this@PersonInfoActivity.cities.addAll(decode!!)
                val userInfo = LoginUtils.getUserInfo()
                // Same rule as for provinces, using the cached user's city id, so a saved city is
                // selected again only if it belongs to the province chosen before.
                currentCity = userInfo?.let {
                    this@PersonInfoActivity.cities.filter { cityBean ->
                        cityBean.id == userInfo.city
                    }.asSequence().firstOrNull() ?: this@PersonInfoActivity.cities[0]
                } ?: this@PersonInfoActivity.cities[0]
                // Starts the last request of the chain with the chosen city's id.
                getCountry(id = currentCity?.id!!)
            }

        })
    }

    private fun getCountry(id: Int) {
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["id"] = id
        Net.post(mContext!!, UrlUtils.getCountry, map, object : Net.Callback() {
            override fun onError(apiException: Throwable?) {
            }

            override fun onSuccess(t: Any?, info: String?) {
                val decode: List<CityBean>? = t?.let {
                    GsonUtils.INSTANCE.fromJson<List<CityBean>>(it.toJson(), ParameterizedTypeImpl(CityBean::class.java))
                }
                this@PersonInfoActivity.countries.clear()
                this@PersonInfoActivity.countries.addAll(decode!!)
                val userInfo = LoginUtils.getUserInfo()
                // Last link of the chain: the district is chosen the same way and no further
                // request follows. A city without districts leaves no district chosen.
                currentCountry = userInfo?.let {
                    this@PersonInfoActivity.countries.filter { countryBean ->
                        countryBean.id == userInfo.area
                    }.asSequence().firstOrNull() ?: this@PersonInfoActivity.countries.firstOrNull()
                } ?: this@PersonInfoActivity.countries.firstOrNull()
            }

        })
    }

    // Sends the ids of the three current selections, then on success copies those ids and names
    // into the cached user and saves it, so later reads of the cache show the new region.
    fun updateWorkerService() {
        val map = HashMap<String, Any?>()
        map["token"] = LoginUtils.getToken()
        map["province"] = currentProvice?.id!!
        map["city"] = currentCity?.id!!
        map["area"] = currentCountry?.id!!
        Net.post(mContext!!, UrlUtils.updateWorkerService, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?, info: String?) {
                val userInfo = LoginUtils.getUserInfo()
                userInfo?.province = currentProvice?.id!!
                userInfo?.provinceName = currentProvice?.name!!
                userInfo?.city = currentCity?.id!!
                userInfo?.cityName = currentCity?.name!!
                userInfo?.area = currentCountry?.id!!
                userInfo?.areaName = currentCountry?.name!!
                // The saved user is what the next load chain uses to pick its defaults, so the new
                // region is selected again next time.
                LoginUtils.saveUserInfo(userInfo!!)
                Toast.makeText(this@PersonInfoActivity, "保存成功", Toast.LENGTH_SHORT).show()
            }

            override fun onError(apiException: Throwable?) {
            }

        })
    }

    // Layout whose view ids are reached through the synthetic imports used above.
    override fun layoutId(): Int {
        return R.layout.activity_person_info
    }

}
