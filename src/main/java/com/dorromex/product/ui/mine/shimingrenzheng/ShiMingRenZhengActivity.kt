/*
 * Collects a worker's real-name verification (name, ID number, region, three ID photos, emergency
 * contact) and posts it to editWorkerCerData. When data loads, the inputs are enabled or locked by
 * the stored checkStatus. Two request chains then start: one loads any existing record to prefill
 * the form, and one fetches the province, city and district lists. Each photo goes from the picker
 * to onActivityResult, then to an OSS upload, then into a URL field. Submission checks those URL
 * fields, and the region lists and selections are shared between the fetch chain and the address
 * dialog.
 */
package com.dorromex.product.ui.mine.shimingrenzheng

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.CityBean
import com.dorromex.product.bean.WorkerCerDataBean
import com.dorromex.product.dialog.ChooseCityDialog
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.Upload
import com.dorromex.product.utils.ext.widget.loadImage
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.ParameterizedTypeImpl
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fillIntentArguments
import com.talrozo.utils.ext.isEmpty
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.talrozo.utils.ext.visible
import java.io.File

/**
 * 实名认证
 */
class ShiMingRenZhengActivity : BaseKActivity(), ShiMingRenZhengContract.View {

    /**
     * Created lazily. It is attached in initView and detached in onDestroy, and its only callback
     * handled here is onFail.
     */
    val mPresenter by lazy { ShiMingRenZhengPresenter(mContext) }
    override fun layoutId(): Int = R.layout.activity_shimingrenzheng
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    //地址
    internal var currentProvice: CityBean? = null
    internal var currentCity: CityBean? = null
    internal var currentCountry: CityBean? = null
    /**
     * Region lists, where countries holds districts. They are only ever cleared and refilled in
     * place, so the same list instances reach every dialog that is opened.
     */
    internal val countries = arrayListOf<CityBean>()
    internal val cities = arrayListOf<CityBean>()
    internal var provices = arrayListOf<CityBean>()

    /**
     * Attaches the presenter before wiring any listeners, so presenter callbacks such as onFail
     * have a view to reach.
     */
    override fun initView() {
        mPresenter.attachView(this)
        val title = findViewById<TextView>(R.id.head_title_tv)
        title.text = "实名认证"

        val back: ImageView = findViewById(R.id.head_back_ly)
        back.setOnClickListener {
            finish()
        }

        clickListener()
    }

    private fun clickListener() {
        // 身份证正面
        val imageShenfenZhengZheng: ImageView = findViewById(R.id.image_shenfenzheng_zheng)
        imageShenfenZhengZheng.setOnClickListener {
            // The request code passed here is what onActivityResult matches to decide which image
            // slot and URL field the picked photo fills.
            Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_FRONT)
        }

        // 身份证反面
        val imageShenfenZhengFan: ImageView = findViewById(R.id.image_shenfenzheng_fan)
        imageShenfenZhengFan.setOnClickListener {
            Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_BACK)
        }

        // 手持身份证
        val imageShenfenZhengShouChi: ImageView = findViewById(R.id.image_shouchishenfenzheng)
        imageShenfenZhengShouChi.setOnClickListener {
            Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_SHOUCHI)
        }

        val layoutChooseAddress: LinearLayout = findViewById(R.id.llChooseAddress)
        layoutChooseAddress.clickWithTrigger {
            // On confirm, the callback copies the dialog's lists and selections back into the
            // fields, then writes the province, city and district names joined with no separator
            // into tvAddress.
            val dialog = ChooseCityDialog(this, provices, cities, countries, currentProvice, currentCity, currentCountry) { province: CityBean?, city: CityBean?, area: CityBean?, provinceList: List<CityBean>, cityList: List<CityBean>, areaList: List<CityBean> ->
                provices.clear()
                provices.addAll(provinceList)
                cities.clear()
                cities.addAll(cityList)
                countries.clear()
                countries.addAll(areaList)
                currentProvice = province
                currentCity = city
                currentCountry = area
                val tvAddress: TextView = findViewById(R.id.tvAddress)
                tvAddress.text = province?.name + city?.name + area?.name
            }
            XPopup.Builder(this).asCustom(dialog).show()
        }

        val tvCommit: TextView = findViewById(R.id.tvCommit)
        // Checks run in the order shown. The first empty value shows its toast and returns, so at
        // most one message appears per tap.
        tvCommit.clickWithTrigger {
            val etName: EditText = findViewById(R.id.etName)
            val etIdCard: EditText = findViewById(R.id.etIdCard)
            val tvAddress: TextView = findViewById(R.id.tvAddress)
            val etContactPerson: EditText = findViewById(R.id.etContactPerson)
            val etPhone: EditText = findViewById(R.id.etPhone)

            val name = etName.text.toString().trim()
            val idCardNumber = etIdCard.text.toString().trim()
            val address = tvAddress.text.toString().trim()
            val contactPerson = etContactPerson.text.toString().trim()
            val phone = etPhone.text.toString().trim()

            if (name.isEmpty()) {
                toast("请输入真实姓名")
                return@clickWithTrigger
            }

            if (idCardNumber.isEmpty()) {
                toast("请输入身份证号码")
                return@clickWithTrigger
            }

            // The region is validated by the displayed tvAddress text, which either the dialog or
            // the prefilled record sets, not by the currentProvice, currentCity or currentCountry
            // fields.
            if (address.isEmpty()) {
                toast("请选择所在地区")
                return@clickWithTrigger
            }

            // These checks test the OSS URLs, not the local paths. A photo whose upload has not
            // yet succeeded therefore blocks submission, unless a URL is already present from an
            // earlier upload or from the prefilled record.
            if (image_fornt_URL.isEmpty()) {
                toast("请上传身份证正面")
                return@clickWithTrigger
            }

            if (image_back_URL.isEmpty()) {
                toast("请上传身份证反面")
                return@clickWithTrigger
            }

            if (image_shouchi_URL.isEmpty()) {
                toast("请上传手持身份证照片")
                return@clickWithTrigger
            }

            if (contactPerson.isEmpty()) {
                toast("请输入紧急联系人")
                return@clickWithTrigger
            }

            if (phone.isEmpty()) {
                toast("请输入紧急联系手机号")
                return@clickWithTrigger
            }

            val map = mutableMapOf<String, Any>()
            map["token"] = LoginUtils.getToken()
            // The id is added only when getWorkerCerData returned a record, so a first submission
            // sends no id.
            workerCerDataBean?.let {
                map["id"] = it.id!!
            }
            map["name"] = name
            map["detailAddress"] = address
            map["idCardNo"] = idCardNumber
            map["idCardFront"] = image_fornt_URL
            map["idCardBack"] = image_back_URL
            map["idCardHand"] = image_shouchi_URL
            map["emergencyName"] = contactPerson
            map["emergencyPhone"] = phone
            // The `!!` throws if the stored user info or its phone is null.
            map["mobile"] = LoginUtils.getUserInfo()?.phone!!
            Net.post(mContext!!, UrlUtils.editWorkerCerData, map, object : Net.Callback(mContext, true) {

                override fun onSuccess(t: Any?, info: String?) {
                    toast("提交成功, 等待管理员审核")
                    // On success, opens the review result screen and finishes this one. The
                    // NEW_TASK flag is added only when the context is not an AppCompatActivity.
                    val context: Context = this@ShiMingRenZhengActivity
                    val intent = Intent(context, ShenHeJieGuoActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    finish()
                }

                override fun onError(apiException: Throwable?) {}
            })
        }
    }

    override fun initData() {
        // A checkStatus of 3 is treated as verified: every input and the commit button are
        // disabled, and the button reads "审核通过". Any other value enables them all.
        if (LoginUtils.getUserInfo()?.checkStatus != 3){
            // 没有实名认证
            findViewById<TextView>(R.id.tvCommit).visible()
            findViewById<TextView>(R.id.tvCommit).isEnabled = true

            findViewById<EditText>(R.id.etName).isEnabled = true
            findViewById<EditText>(R.id.etIdCard).isEnabled = true
            findViewById<LinearLayout>(R.id.llChooseAddress).isEnabled = true
            findViewById<ImageView>(R.id.image_shenfenzheng_zheng).isEnabled = true
            findViewById<ImageView>(R.id.image_shenfenzheng_fan).isEnabled = true
            findViewById<ImageView>(R.id.image_shouchishenfenzheng).isEnabled = true
            findViewById<EditText>(R.id.etContactPerson).isEnabled = true
            findViewById<EditText>(R.id.etPhone).isEnabled = true
        } else {
            // 已实名认证
            findViewById<TextView>(R.id.tvCommit).visible()
            findViewById<TextView>(R.id.tvCommit).isEnabled = false
            findViewById<TextView>(R.id.tvCommit).text = "审核通过"

            findViewById<EditText>(R.id.etName).isEnabled = false
            findViewById<EditText>(R.id.etIdCard).isEnabled = false
            findViewById<LinearLayout>(R.id.llChooseAddress).isEnabled = false
            findViewById<ImageView>(R.id.image_shenfenzheng_zheng).isEnabled = false
            findViewById<ImageView>(R.id.image_shenfenzheng_fan).isEnabled = false
            findViewById<ImageView>(R.id.image_shouchishenfenzheng).isEnabled = false
            findViewById<EditText>(R.id.etContactPerson).isEnabled = false
            findViewById<EditText>(R.id.etPhone).isEnabled = false
        }

        // Both requests start at once, and their responses may arrive in either order. A prefilled
        // address text can therefore differ from the dialog's initial selection, which is seeded
        // from the first list entries.
        getWorkerCerData()
        getProvince()
    }

    // 图像选择 返回的图片地址
    var image_fornt_path = ""
    var image_back_path = ""
    var image_shouchi_path = ""
    // 上传到OSS 图片的地址
    var image_fornt_URL = ""
    var image_back_URL = ""
    var image_shouchi_URL = ""

    /**
     * Request codes 100, 101 and 102 map to upload status 1, 2 and 3, and to the front, back and
     * hand-held URL fields.
     */
    val IMAGE_CARD_NUMBRT_FRONT = 100;
    val IMAGE_CARD_NUMBRT_BACK = 101;
    val IMAGE_CARD_NUMBRT_SHOUCHI = 102;


    /**
     * Every branch follows the same steps. For example, code 101 with RESULT_OK stores the first
     * result's compressPath in image_back_path, previews it in image_shenfenzheng_fan, and uploads
     * with status 2 into image_back_URL. Any other result code leaves the path, preview and URL
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择
        if (requestCode == IMAGE_CARD_NUMBRT_FRONT) { // 身份证 正面
            if (resultCode == RESULT_OK) {
                var images: ArrayList<LocalMedia> = ArrayList()
                // The empty ArrayList created just above is replaced at once by the cast picker
                // result.
                images = PictureSelector.obtainMultipleResult(data) as java.util.ArrayList<LocalMedia>;

                // Only the first selected item is used. An empty result yields an empty path,
                // which is still passed to the preview and to the upload.
                image_fornt_path = if (images.size > 0) {
                    images[0].compressPath
                } else {
                    ""
                }

                val selectedImg = File(image_fornt_path)
                findViewById<ImageView>(R.id.image_shenfenzheng_zheng).setImageURI(
                        Uri.fromFile(selectedImg))
                uploadImageToOSS(image_fornt_path, 1)
            }
        } else if (requestCode == IMAGE_CARD_NUMBRT_BACK) { // 身份证 反面
            if (resultCode == RESULT_OK) {
                var images: ArrayList<LocalMedia> = ArrayList()
                images = PictureSelector.obtainMultipleResult(data) as java.util.ArrayList<LocalMedia>;

                image_back_path = if (images.size > 0) {
                    images[0].compressPath
                } else {
                    ""
                }

                val selectedImg = File(image_back_path)
                findViewById<ImageView>(R.id.image_shenfenzheng_fan).setImageURI(
                        Uri.fromFile(selectedImg))
                uploadImageToOSS(image_back_path, 2)
            }
        } else if (requestCode == IMAGE_CARD_NUMBRT_SHOUCHI) { // 手持身份证
            if (resultCode == RESULT_OK) {
                var images: ArrayList<LocalMedia> = ArrayList()
                images = PictureSelector.obtainMultipleResult(data) as java.util.ArrayList<LocalMedia>;

                image_shouchi_path = if (images.size > 0) {
                    images[0].compressPath
                } else {
                    ""
                }

                val selectedImg = File(image_shouchi_path)
                findViewById<ImageView>(R.id.image_shouchishenfenzheng).setImageURI(
                        Uri.fromFile(selectedImg))
                uploadImageToOSS(image_shouchi_path, 3)
            }
        }
    }

    /**
     * 上传图片到OSS
     * @param status 1 身份证正面 2 身份证反面 3 手持身份证
     */
    private fun uploadImageToOSS(path: String, status: Int) {
        // Shows the progress dialog and uploads the file under the "mine/cardImage" key prefix.
        // Only a success callback writes a URL field, and only for status 1, 2 or 3; any other
        // status stores nothing.
        showDialog("上传中...")
        OSSUtils.newInstance(this).putObjectMethod("mine/cardImage", path, object : ProgressCallback<PutObjectRequest, PutObjectResult> {

            // The dialog is hidden through runOnUiThread, but the URL field is written directly in
            // the callback, outside that block. The `!!` throws if the callback passes a null url.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult, url: String?) {
                runOnUiThread {
                    hideDialog()
                }
                when (status) {
                    1 -> {
                        image_fornt_URL = url!!
                    }
                    2 -> {
                        image_back_URL = url!!
                    }
                    3 -> {
                        image_shouchi_URL = url!!
                    }
                }
            }

            // On failure, the URL field keeps its previous value. An earlier or prefilled URL can
            // therefore still pass the commit check, even though the preview now shows the newly
            // picked local image.
            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                runOnUiThread {
                    hideDialog()
                    ToastUtils.showShort("图片上传失败")
                }
            }

            // Progress is only logged and never shown in the UI.
            override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                Log.e("TAG", "图片上传: $currentSize/$totalSize")
            }
        })
    }

    /**
     * Presenter error path: closes any open progress dialog and shows the message.
     */
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    /**
     * Stays null until getWorkerCerData decodes a non-null record. The commit handler reads its
     * id.
     */
    private var workerCerDataBean: WorkerCerDataBean? = null

    /**
     * First link of the region chain. Example: provinces [A, B] make currentProvice A and call
     * getCity(A.id). Its first city C1 then becomes currentCity, and getCountry(C1.id) loads the
     * districts. A null payload or an empty list throws here, through `!!` or `[0]`.
     */
    private fun getProvince() {
        val map: MutableMap<String, Any> = hashMapOf()
        map["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.getProvince, map, object : Net.Callback() {

            override fun onSuccess(t: Any?, info: String?) {
                // The local `provices` shadows the field, so the field is reached through
                // this@ShiMingRenZhengActivity.
                val provices = if (t != null)  GsonUtils.INSTANCE.fromJson<MutableList<CityBean>>(t.toJson(), ParameterizedTypeImpl(CityBean::class.java)) else null
                this@ShiMingRenZhengActivity.provices.clear()
                this@ShiMingRenZhengActivity.provices.addAll(provices!!)
                currentProvice = this@ShiMingRenZhengActivity.provices[0]
                getCity(currentProvice?.id!!)
            }

            override fun onError(apiException: Throwable?) {}
        })
    }

    /**
     * Second link. It replaces the city list for the given province id, selects its first city,
     * and asks for that city's districts; a null payload or empty list throws here too.
     */
    private fun getCity(id: Int) {
        val map: MutableMap<String, Any> = hashMapOf()
        map["token"] = LoginUtils.getToken()
        map["id"] = id
        Net.post(mContext!!, UrlUtils.getCity, map, object : Net.Callback() {

            override fun onSuccess(t: Any?, info: String?) {
                val citys = if (t != null)  GsonUtils.INSTANCE.fromJson<MutableList<CityBean>>(t.toJson(), ParameterizedTypeImpl(CityBean::class.java)) else null
                cities.clear()
                cities.addAll(citys!!)
                currentCity = cities[0]
                getCountry(currentCity?.id!!)
            }

            override fun onError(apiException: Throwable?) {}
        })
    }

    /**
     * Last link. Unlike the two steps before it, an empty district list is allowed here.
     */
    private fun getCountry(id: Int) {
        val map: MutableMap<String, Any> = hashMapOf()
        map["token"] = LoginUtils.getToken()
        map["id"] = id
        Net.post(mContext!!, UrlUtils.getCountry, map, object : Net.Callback() {

            override fun onSuccess(t: Any?, info: String?) {
                val countrys = if (t != null)  GsonUtils.INSTANCE.fromJson<MutableList<CityBean>>(t.toJson(), ParameterizedTypeImpl(CityBean::class.java)) else null
                countries.clear()
                countries.addAll(countrys!!)
                // A city without districts leaves no district chosen.
                currentCountry = countries.firstOrNull()
            }

            override fun onError(apiException: Throwable?) {}
        })
    }

    /**
     * Loads the existing verification record. A null payload sets the button to "立即认证". Otherwise
     * the form is prefilled, and the button label is chosen again from checkStatus, replacing the
     * text set in initData.
     */
    private fun getWorkerCerData() {
        val map: MutableMap<String, Any> = hashMapOf()
        map["token"] = LoginUtils.getToken()
        map["mobile"] = LoginUtils.getUserInfo()?.phone!!
        Net.post(mContext!!, UrlUtils.getWorkerCerData, map, object : Net.Callback(mContext, false) {

            override fun onSuccess(t: Any?, info: String?) {
                val bean = if (t != null)  GsonUtils.INSTANCE.fromJson(t.toJson(), WorkerCerDataBean::class.java) else null
                workerCerDataBean = bean
                if (bean == null) {
                    // 未进行实名认证
                    findViewById<TextView>(R.id.tvCommit).text = "立即认证"
                } else {
                    // 根据状态显示
                    if (LoginUtils.getUserInfo()?.checkStatus != 3) {
                        findViewById<TextView>(R.id.tvCommit).text = "重新认证"
                    } else {
                        findViewById<TextView>(R.id.tvCommit).text = "审核通过"
                    }
                    findViewById<EditText>(R.id.etName).setText(bean.name)
                    findViewById<EditText>(R.id.etIdCard).setText(bean.idCardNo)
                    findViewById<TextView>(R.id.tvAddress).text = bean.detailAddress

                    // Prefilled photo URLs satisfy the commit checks without a new upload. The
                    // `!!` on each throws if the record lacks that URL.
                    image_back_URL = bean.idCardBack!!
                    findViewById<ImageView>(R.id.image_shenfenzheng_fan).loadImage(image_back_URL)

                    image_fornt_URL = bean.idCardFront!!
                    findViewById<ImageView>(R.id.image_shenfenzheng_zheng).loadImage(image_fornt_URL)

                    image_shouchi_URL = bean.idCardHand!!
                    findViewById<ImageView>(R.id.image_shouchishenfenzheng).loadImage(image_shouchi_URL)

                    findViewById<EditText>(R.id.etContactPerson).setText(bean.emergencyName)
                    findViewById<EditText>(R.id.etPhone).setText(bean.emergencyPhone)
                }
            }

            // A failed load leaves the form empty and only resets the button label.
            override fun onError(apiException: Throwable?) {
                findViewById<TextView>(R.id.tvCommit).text = "立即认证"
            }
        })
    }


}
