/*
 * Collects eleven certificate photos for one worker skill, uploads each to object storage and
 * submits the resulting URLs for review. initView reads skillId and skillName from the intent and
 * wires every click handler, and initData asks the server for an earlier submission that can
 * prefill the URL fields. Tapping an image opens the picker with a request code. onActivityResult
 * maps that code to a path field, a preview view and a status number 1 to 11, and uploadImageToOSS
 * later writes the returned URL into the matching URL field. The confirm button checks all eleven
 * URL fields, posts them with the token and skillId, then opens the result screen and closes this
 * one.
 */
package com.dorromex.product.ui.mine.zhengjianrenzheng

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.QueryCerfiInfoBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.Upload
import com.dorromex.product.utils.ext.widget.loadImage
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import java.io.File

/**
 * Implements the contract View so the presenter can report back. onFail is the only callback from
 * that contract overridden here, and it is reached through mPresenter.
 */
class ZhengJianRenZhengActivity :
    BaseKActivity(), ZhengJianRenZhengContract.View {


    override fun layoutId(): Int {
        return R.layout.activity_zhengjianrenzheng
    }

    /**
     * Built on first access, which is the attachView call in initView. The same instance is
     * detached in onDestroy, so both calls act on one presenter.
     */
    val mPresenter by lazy { ZhengJianRenZhengPresenter(mContext) }


    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy stops the presenter from calling back into this activity
        // once it is destroyed.
        mPresenter.detachView()

    }


    /**
     * Stays -1 when the intent carries no "skillId" extra. It is sent as workerSkillsId both by
     * queryCerfiInfo and on submit, so it must be read before initData runs its query.
     */
    private var skillId = -1

    override fun initView() {
        //P层关联V层
        mPresenter.attachView(this)

        skillId = intent.getIntExtra("skillId", -1)
        // Uses "" as the default when the extra is missing. queryCerfiInfo may later replace the
        // shown text with the skill name stored on the server.
        skillName = intent.getString("skillName", "")
        findViewById<TextView>(R.id.head_title_tv).text = "证件认证"
        findViewById<ImageView>(R.id.head_back_ly)
            .setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSkillName).text = skillName
        // Called after the header is set up, so every findViewById inside clickListener runs on
        // the inflated layout.
        clickListener()
    }


    /**
     * Local file paths of the chosen images, set in onActivityResult from the picker's compressed
     * copy just before each upload starts.
     */
    var image_shenfenzheng_fornt_path = ""
    var image_shenfenzheng_back_path = ""
    var image_shenfenzheng_shouchi_path = ""


    /**
     * Remote URLs for the same images. An upload success callback or the queryCerfiInfo prefill
     * sets them, and the confirm button refuses to submit while any of them is empty.
     */
    var image_shenfenzheng_fornt_URL = ""
    var image_shenfenzheng_back_URL = ""
    var image_shenfenzheng_shouchi_URL = ""


    /**
     * Two-sided slot using the same path and URL pairing as above. Request codes 200 and 201 map
     * to upload statuses 4 and 5.
     */
    var image_jiashizheng_fornt_path = ""
    var image_jiashizheng_back_path = ""
    var image_jiashizheng_fornt_URL = ""
    var image_jiashizheng_back_URL = ""


    /**
     * Request codes 300 and 301, upload statuses 6 and 7.
     */
    var image_xingshizheng_fornt_path = ""
    var image_xingshizheng_back_path = ""
    var image_xingshizheng_fornt_URL = ""
    var image_xingshizheng_back_URL = ""


    /**
     * Request codes 400 and 401, upload statuses 8 and 9.
     */
    var image_congyezigezheng_fornt_path = ""
    var image_congyezigezheng_back_path = ""
    var image_congyezigezheng_fornt_URL = ""
    var image_congyezigezheng_back_URL = ""


    /**
     * Request codes 500 and 501, upload statuses 10 and 11.
     */
    var image_daoluyunshuzheng_fornt_path = ""
    var image_daoluyunshuzheng_back_path = ""
    var image_daoluyunshuzheng_fornt_URL = ""
    var image_daoluyunshuzheng_back_URL = ""


    /**
     * Each image view gets its own request code, and that code is the only thing that later tells
     * onActivityResult which slot the picked photo belongs to. Reusing a code for two views would
     * send both photos to the same slot.
     */
    private fun clickListener() {

        findViewById<android.widget.ImageView>(R.id.image_shenfenzheng_zheng)
            .setOnClickListener {
                // The picker result comes back through onActivityResult with
                // IMAGE_CARD_NUMBRT_FRONT (100), which becomes upload status 1.
                Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_FRONT)
            }

        findViewById<android.widget.ImageView>(R.id.image_shenfenzheng_fan)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_BACK)
            }

        findViewById<android.widget.ImageView>(R.id.image_shouchishenfenzheng)
            .setOnClickListener {
                // Third identity slot: code 102 maps to status 3 and the view
                // image_shouchishenfenzheng.
                Upload.uploadCardPhoto(mContext, IMAGE_CARD_NUMBRT_SHOUCHI)
            }

        findViewById<android.widget.ImageView>(R.id.image_jiashizheng_zheng)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_JIASHIZHENG_FRONT)
            }

        findViewById<android.widget.ImageView>(R.id.image_jiashizheng_fan)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_JIASHIZHENG_BACK)
            }


        findViewById<android.widget.ImageView>(R.id.image_xingshizheng_zheng)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_XINGSHIZHENG_FRONT)
            }

        findViewById<android.widget.ImageView>(R.id.image_xingshizheng_fan)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_XINGSHIZHENG_BACK)
            }

        findViewById<android.widget.ImageView>(R.id.image_congyezigezheng_zheng)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_CONGYEZIGEZHENG_FRONT)
            }

        findViewById<android.widget.ImageView>(R.id.image_congyezigezheng_fan)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_CONGYEZIGEZHENG_BACK)
            }

        findViewById<android.widget.ImageView>(R.id.image_daoluyunshuzheng_zheng)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_DAOLUYUNSHUZHENG_FRONT)
            }

        findViewById<android.widget.ImageView>(R.id.image_daoluyunshuzheng_fan)
            .setOnClickListener {
                Upload.uploadCardPhoto(mContext, IMAGE_DAOLUYUNSHUZHENG_BACK)
            }


        // Opens the skill list without asking for a result. skillId and skillName on this screen
        // therefore do not change when the user returns.
        findViewById<LinearLayout>(R.id.chooseSkill)
            .clickWithTrigger {
                startActivity<ShanChangJiNengActivity>()
            }

        // The checks run in a fixed order and stop at the first empty URL, so each tap shows at
        // most one toast. For example, if both identity sides are uploaded but the handheld image
        // is not, the third check fires and no request is sent.
        findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                // Only the URL fields are checked, not the path fields. A photo that shows as a
                // preview but whose upload has not finished yet still blocks submission.
                if (image_shenfenzheng_fornt_URL.isEmpty()) {
                    Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_shenfenzheng_back_URL.isEmpty()) {
                    Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_shenfenzheng_shouchi_URL.isEmpty()) {
                    Toast.makeText(this, "请上传手持身份证", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_jiashizheng_fornt_URL.isEmpty()) {
                    Toast.makeText(this, "请上传驾驶证正面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_jiashizheng_back_URL.isEmpty()) {
                    Toast.makeText(this, "请上传驾驶证反面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_xingshizheng_fornt_URL.isEmpty()) {
                    Toast.makeText(this, "请上传行驶证正面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_xingshizheng_back_URL.isEmpty()) {
                    Toast.makeText(this, "请上传行驶证反面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_congyezigezheng_fornt_URL.isEmpty()) {
                    Toast.makeText(this, "请上传从业资格证正面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_congyezigezheng_back_URL.isEmpty()) {
                    Toast.makeText(this, "请上传从业资格证反面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_daoluyunshuzheng_fornt_URL.isEmpty()) {
                    Toast.makeText(this, "请上传道路运输证正面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                if (image_daoluyunshuzheng_back_URL.isEmpty()) {
                    Toast.makeText(this, "请上传道路运输证反面", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }

                // Each value's key must match the server's field name. The eleven URLs go in the
                // same order as the checks above, together with the login token and skillId as
                // workerSkillsId.
                val params = mutableMapOf<String, Any>()
                params["token"] = LoginUtils.getToken()
                params["workerSkillsId"] = skillId
                params["bothIdPositive"] = image_shenfenzheng_fornt_URL
                params["bothIdReverse"] = image_shenfenzheng_back_URL
                params["bothIdHand"] = image_shenfenzheng_shouchi_URL
                params["drivingPositive"] = image_jiashizheng_fornt_URL
                params["drivingReverse"] = image_jiashizheng_back_URL
                params["vehicleLicensePositive"] = image_xingshizheng_fornt_URL
                params["vehicleLicenseReverse"] = image_xingshizheng_back_URL
                params["qualificationCertificatePositive"] =
                    image_congyezigezheng_fornt_URL
                params["qualificationCertificateReverse"] =
                    image_congyezigezheng_back_URL
                params["roadTransportCertificatePositive"] =
                    image_daoluyunshuzheng_fornt_URL
                params["roadTransportCertificateReverse"] =
                    image_daoluyunshuzheng_back_URL

                // The second Callback argument is true here, while queryCerfiInfo passes false and
                // also turns off error toasts.
                Net.post(
                    mContext!!,
                    UrlUtils.editCertifiInfo,
                    params,
                    object : Net.Callback(
                        mContext,
                        true
                    ) {
                        override fun onError(apiException: Throwable?) {
                        }

                        // Runs only after the server accepts the submission. It shows a toast,
                        // opens ShenHeJieGuoActivity with this skillId, and then finishes, so
                        // pressing back does not return to the filled form.
                        override fun onSuccess(data: Any?, info: String?) {

                            Toast.makeText(
                                this@ZhengJianRenZhengActivity,
                                "提交成功, 等待管理员审核",
                                Toast.LENGTH_SHORT
                            ).show()
                            ShenHeJieGuoActivity.launch(mContext, 2, skillId, 1)
                            finish()

                        }
                    })
            }


    }

    override fun initData() {
        // Loads any earlier submission so the form can show it and the button label reflects
        // whether one exists.
        queryCerfiInfo()
    }


    /**
     * The hundreds digit groups a certificate and the last digit picks its side or variant. All
     * eleven values must stay distinct because onActivityResult tells the slots apart only by
     * these numbers.
     */
    val IMAGE_CARD_NUMBRT_FRONT = 100
    val IMAGE_CARD_NUMBRT_BACK = 101
    val IMAGE_CARD_NUMBRT_SHOUCHI = 102

    val IMAGE_JIASHIZHENG_FRONT = 200
    val IMAGE_JIASHIZHENG_BACK = 201

    val IMAGE_XINGSHIZHENG_FRONT = 300
    val IMAGE_XINGSHIZHENG_BACK = 301

    val IMAGE_CONGYEZIGEZHENG_FRONT = 400
    val IMAGE_CONGYEZIGEZHENG_BACK = 401

    val IMAGE_DAOLUYUNSHUZHENG_FRONT = 500
    val IMAGE_DAOLUYUNSHUZHENG_BACK = 501


    /**
     * Dispatches on the request code. Each branch acts only when resultCode is RESULT_OK, so a
     * cancelled pick leaves that slot's path, preview and URL as they were. Code-to-status
     * mapping: 100→1, 101→2, 102→3, 200→4, 201→5, 300→6, 301→7, 400→8, 401→9, 500→10, 501→11.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IMAGE_CARD_NUMBRT_FRONT) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                // The empty list created on the line above is replaced at once by the picker's
                // result, cast to ArrayList.
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                // Only the first selected item is used, through its compressPath. Any further
                // items the picker returned are ignored.
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_shenfenzheng_fornt_path = imagePath

                // The local file is shown straight away, before the upload finishes. Seeing the
                // new image does not mean the URL field has been updated yet.
                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_shenfenzheng_zheng)
                    .setImageURI(Uri.fromFile(chooseImg))

                // Status 1 tells the upload callback to store the URL in
                // image_shenfenzheng_fornt_URL.
                uploadImageToOSS(imagePath, 1)
            }

        } else if (requestCode == IMAGE_CARD_NUMBRT_BACK) {

            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_shenfenzheng_back_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_shenfenzheng_fan)
                    .setImageURI(Uri.fromFile(chooseImg))

                // Status 2 stores the URL in image_shenfenzheng_back_URL.
                uploadImageToOSS(imagePath, 2)

            }

        } else if (requestCode == IMAGE_CARD_NUMBRT_SHOUCHI) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_shenfenzheng_shouchi_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_shouchishenfenzheng)
                    .setImageURI(Uri.fromFile(chooseImg))

                // Status 3 stores the URL in image_shenfenzheng_shouchi_URL.
                uploadImageToOSS(imagePath, 3)

            }
        } else if (requestCode == IMAGE_JIASHIZHENG_FRONT) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_jiashizheng_fornt_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_jiashizheng_zheng)
                    .setImageURI(Uri.fromFile(chooseImg))

                // Status 4 stores the URL in image_jiashizheng_fornt_URL. The remaining branches
                // follow the same pattern, with the status one higher each time.
                uploadImageToOSS(imagePath, 4)

            }

        } else if (requestCode == IMAGE_JIASHIZHENG_BACK) {

            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_jiashizheng_back_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_jiashizheng_fan)
                    .setImageURI(Uri.fromFile(chooseImg))

                uploadImageToOSS(imagePath, 5)

            }
        } else if (requestCode == IMAGE_XINGSHIZHENG_FRONT) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_xingshizheng_fornt_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_xingshizheng_zheng)
                    .setImageURI(Uri.fromFile(chooseImg))

                uploadImageToOSS(imagePath, 6)

            }

        } else if (requestCode == IMAGE_XINGSHIZHENG_BACK) {

            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_xingshizheng_back_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_xingshizheng_fan)
                    .setImageURI(Uri.fromFile(chooseImg))

                uploadImageToOSS(imagePath, 7)

            }
        } else if (requestCode == IMAGE_CONGYEZIGEZHENG_FRONT) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_congyezigezheng_fornt_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_congyezigezheng_zheng)
                    .setImageURI(Uri.fromFile(chooseImg))

                uploadImageToOSS(imagePath, 8)

            }

        } else if (requestCode == IMAGE_CONGYEZIGEZHENG_BACK) {

            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_congyezigezheng_back_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_congyezigezheng_fan)
                    .setImageURI(Uri.fromFile(chooseImg))

                uploadImageToOSS(imagePath, 9)

            }
        } else if (requestCode == IMAGE_DAOLUYUNSHUZHENG_FRONT) {
            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_daoluyunshuzheng_fornt_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_daoluyunshuzheng_zheng)
                    .setImageURI(Uri.fromFile(chooseImg))
                // Status 10 stores the URL in image_daoluyunshuzheng_fornt_URL.
                uploadImageToOSS(imagePath, 10)

            }

        } else if (requestCode == IMAGE_DAOLUYUNSHUZHENG_BACK) {

            if (resultCode == RESULT_OK) {
                var localMediaList = mutableListOf<LocalMedia>()
                localMediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var imagePath = ""
                if (localMediaList.size > 0) {
                    val localMedia = localMediaList[0]
                    imagePath = localMedia.compressPath
                }

                image_daoluyunshuzheng_back_path = imagePath

                val chooseImg = File(imagePath)
                findViewById<android.widget.ImageView>(R.id.image_daoluyunshuzheng_fan)
                    .setImageURI(Uri.fromFile(chooseImg))
                // Status 11 is the last value the callback's when handles.
                uploadImageToOSS(imagePath, 11)

            }
        }

    }


    // status picks which certificate URL field receives the uploaded image URL
    private fun uploadImageToOSS(path: String, status: Int) {
        // The dialog stays up until the upload callback hides it, on either success or failure.
        // Two quick picks each call showDialog, and each callback calls hideDialog.
        showDialog()
        // Passes the fixed first argument "mine/cardImage" and the local path. The URL reaches
        // this screen only through onSuccess below.
        OSSUtils.newInstance(this)
            .putObjectMethod("mine/cardImage", path, object : ProgressCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
                    // The URL field is written in the callback, before switching to the UI thread.
                    // A status outside 1 to 11 matches no branch, so no field changes, but the
                    // dialog is still hidden.
                    when (status) {
                        1 -> {
                            // url!! requires the success callback to deliver a non-null URL.
                            image_shenfenzheng_fornt_URL = url!!
                        }

                        2 -> {
                            image_shenfenzheng_back_URL = url!!
                        }

                        3 -> {
                            image_shenfenzheng_shouchi_URL = url!!
                        }

                        4 -> {
                            image_jiashizheng_fornt_URL = url!!
                        }

                        5 -> {
                            image_jiashizheng_back_URL = url!!
                        }

                        6 -> {
                            image_xingshizheng_fornt_URL = url!!
                        }

                        7 -> {
                            image_xingshizheng_back_URL = url!!
                        }

                        8 -> {
                            image_congyezigezheng_fornt_URL = url!!
                        }

                        9 -> {
                            image_congyezigezheng_back_URL = url!!
                        }

                        10 -> {
                            image_daoluyunshuzheng_fornt_URL = url!!
                        }

                        11 -> {
                            image_daoluyunshuzheng_back_URL = url!!
                        }
                    }
                    // hideDialog touches the UI, so it is posted with runOnUiThread rather than
                    // called directly from the upload callback.
                    runOnUiThread {
                        hideDialog()
                    }

                }

                // On failure no URL field is written. The slot keeps whatever URL it had, either
                // empty or from an earlier upload or the prefill, while the preview already shows
                // the newly picked image.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // Both the dialog and the toast are UI work, so they run together on the UI
                    // thread.
                    runOnUiThread {
                        hideDialog()
                        ToastUtils.showShort("图片上传失败")
                    }
                }

                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    // Progress is only logged as current/total bytes, for example "204800/409600"
                    // at the halfway point, and nothing on screen changes.
                    Log.e("TAG", "图片上传: $currentSize/${totalSize}")
                }
            })
    }

    /**
     * Called by the presenter on an error. It closes any open dialog before showing the message.
     */
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }


    /**
     * Declared after initView uses it. That works because property initializers run at
     * construction, before initView is called.
     */
    private var skillName: String = ""

    /**
     * Loads any existing certification for skillId. Errors show no toast because canToastError is
     * false. Both failure and "no data" leave the button reading "立即认证".
     */
    private fun queryCerfiInfo() {
        val params = mutableMapOf<String, Any>()
        params["token"] = LoginUtils.getToken()
        // Sends the same skillId that the submit request uses, so the lookup and a later
        // resubmission refer to the same skill.
        params["workerSkillsId"] = skillId
        Net.post(
            mContext!!,
            UrlUtils.queryCerfiInfo,
            params,
            object : Net.Callback(
                mContext,
                false,
                canToastError = false
            ) {
                override fun onError(apiException: Throwable?) {
                    // Falls back to the first-time label, so a failed lookup looks the same as "no
                    // earlier submission".
                    findViewById<TextView>(R.id.tv_confirm).text = "立即认证"
                }

                override fun onSuccess(data: Any?, info: String?) {
                    // The raw data is serialized back to JSON and then parsed into
                    // QueryCerfiInfoBean. Null data gives a null bean, and the check below then
                    // treats it as having no earlier submission.
                    val certiInfo = data?.let {
                        GsonUtils.INSTANCE.fromJson(it.toJson(), QueryCerfiInfoBean::class.java)
                    }

                    if (certiInfo == null) {

                        findViewById<TextView>(R.id.tv_confirm).text = "立即认证"
                        return
                    }


                    // Once an earlier record exists, the confirm button sends a new submission for
                    // the same skillId.
                    findViewById<TextView>(R.id.tv_confirm).text = "重新提交"

                    // Replaces the name taken from the intent with the one stored on the server.
                    findViewById<TextView>(R.id.tvSkillName).text =
                        certiInfo.skillsName
                    // Prefilling all eleven URL fields satisfies every confirm check, so the user
                    // can resubmit without uploading again. A new upload replaces only its own
                    // slot's URL. Each !! requires that field to be non-null in the returned
                    // record.
                    image_shenfenzheng_fornt_URL = certiInfo.bothIdPositive!!
                    image_shenfenzheng_back_URL = certiInfo.bothIdReverse!!
                    image_shenfenzheng_shouchi_URL = certiInfo.bothIdHand!!
                    image_jiashizheng_fornt_URL = certiInfo.drivingPositive!!
                    image_jiashizheng_back_URL = certiInfo.drivingReverse!!
                    image_xingshizheng_fornt_URL = certiInfo.vehicleLicensePositive!!
                    image_xingshizheng_back_URL = certiInfo.vehicleLicenseReverse!!
                    image_congyezigezheng_fornt_URL = certiInfo.qualificationCertificatePositive!!
                    image_congyezigezheng_back_URL = certiInfo.qualificationCertificateReverse!!
                    image_daoluyunshuzheng_fornt_URL = certiInfo.roadTransportCertificatePositive!!
                    image_daoluyunshuzheng_back_URL = certiInfo.roadTransportCertificateReverse!!

                    // The same views that show local previews now load the remote images. A later
                    // pick replaces a view's image through setImageURI.
                    findViewById<ImageView>(R.id.image_shenfenzheng_zheng)
                        .loadImage(image_shenfenzheng_fornt_URL)
                    findViewById<ImageView>(R.id.image_shenfenzheng_fan)
                        .loadImage(image_shenfenzheng_back_URL)
                    findViewById<ImageView>(R.id.image_shouchishenfenzheng)
                        .loadImage(image_shenfenzheng_shouchi_URL)
                    findViewById<ImageView>(R.id.image_jiashizheng_zheng)
                        .loadImage(image_jiashizheng_fornt_URL)
                    findViewById<ImageView>(R.id.image_jiashizheng_fan)
                        .loadImage(image_jiashizheng_back_URL)
                    findViewById<ImageView>(R.id.image_xingshizheng_zheng)
                        .loadImage(image_xingshizheng_fornt_URL)
                    findViewById<ImageView>(R.id.image_xingshizheng_fan)
                        .loadImage(image_xingshizheng_back_URL)
                    findViewById<ImageView>(R.id.image_congyezigezheng_zheng)
                        .loadImage(image_congyezigezheng_fornt_URL)
                    findViewById<ImageView>(R.id.image_congyezigezheng_fan)
                        .loadImage(image_congyezigezheng_back_URL)
                    findViewById<ImageView>(R.id.image_daoluyunshuzheng_zheng)
                        .loadImage(image_daoluyunshuzheng_fornt_URL)
                    // The last of the eleven loads. Every slot now shows its stored image, and its
                    // URL field holds the same value.
                    findViewById<ImageView>(R.id.image_daoluyunshuzheng_fan)
                        .loadImage(image_daoluyunshuzheng_back_URL)
                }
            }
        )

    }
}
