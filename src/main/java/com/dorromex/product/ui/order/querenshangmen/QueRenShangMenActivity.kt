/*
 * Runs the photo step for one order, where the source extra selects one of two sets of wording (1
 * versus any other value), and each asks for one top photo and up to six bottom photos. The top
 * photo is cropped square and uploaded to OSS as soon as it is picked, leaving its URL in
 * topImageUrl. Bottom photos stay as local compressed paths in selectBottomList and
 * selectBottomBeanList until confirm. Confirm checks both, batch-uploads the bottom paths, then
 * posts all URLs with token, order number and type to visitService. On success it posts an
 * OrderOptionsEvent on ORDER_OPTIONS and closes the activity.
 */
package com.dorromex.product.ui.order.querenshangmen

import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.GlideEngine
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.ext.widget.loadImage
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.OnResultCallback
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.isEmpty
import com.talrozo.utils.ext.toast
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_querenshangmen.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class QueRenShangMenActivity : BaseKActivity(), QueRenShangMenContract.View {

    // Built lazily on first use in initView, which attaches this view; onDestroy detaches it, so
    // the presenter holds the activity only between those two calls.
    val mPresenter by lazy { QueRenShangMenPresenter(mContext) }

    var selectTopList = arrayListOf<LocalMedia>()

    var selectTopBeanList = arrayListOf<SelectBean>()
    // Picked media for the bottom grid in pick order; it is passed to selectionData so the gallery
    // reopens with the current picks, and its indices match selectBottomBeanList apart from the
    // trailing add tile.
    var selectBottomList = arrayListOf<LocalMedia>()
    // Backing list of photoBottomAdapter: one entry per pick with imUrl set to the local
    // compressed path, plus an is_add tile at the end while fewer than six picks exist.
    var selectBottomBeanList = arrayListOf<SelectBean>()
    lateinit var photoTopAdapter: PhotoAdapter
    lateinit var photoBottomAdapter: PhotoAdapter
    override fun layoutId(): Int = R.layout.activity_querenshangmen

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initView() {
        mPresenter.attachView(this)
        head_back_ly.setOnClickListener { finish() }

        // source defaults to 1 when the extra is missing, so an intent without it gets the type 1
        // wording and status.
        orderNum = intent.getString("orderNum")
        type = intent.getIntExtra("source", 1)

        head_title_tv.text = if (type == 1)
            "确认上门"
        else
            "服务完成"

        // Only 1 and 2 set the prompts; any other value keeps the layout's own label text, while
        // the title and toasts still use the non-1 wording.
        when (type) {
            1 -> {
                tv_name_top.text = "请上传上门照片"
                tv_name_bottom.text = "请上传工作前环境照片"
            }
            2 -> {
                tv_name_top.text = "请上传与客户合影"
                tv_name_bottom.text = "请上传工作后环境照片"
            }
        }

        // Single mode with direct return hands back one cropped, compressed image right after
        // picking; isReturnEmpty lets the result be an empty list, which postFile ignores.
        rivTopImage.clickWithTrigger {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)//单多选
                .isSingleDirectReturn(true)//ps:单选有效 ,
                // 如果开启裁剪或压缩，则直接返回对应的结果
                .isWeChatStyle(true)
                .isCamera(true)//显示拍照按钮
                .isZoomAnim(true) //动画效果
                .imageSpanCount(4) //列数
                .isPreviewEggs(true)
                .isGif(false)
                .isPreviewImage(true)//预览图片
                .isEnableCrop(true)//裁剪
                .withAspectRatio(1, 1)//裁剪比例 1:1

                .freeStyleCropEnabled(false)
                .scaleEnabled(true)// 允许缩放
                .isDragFrame(false) //是否拖动裁剪框
                .isCompress(true)
                .imageFormat(".png")//图片格式
                .compressFocusAlpha(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isMultipleRecyclerAnimation(true)
                .isReturnEmpty(true)//开启返回空集合
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕旋转方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .setLanguage(0)
                .isAutomaticTitleRecyclerTop(true)

                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        postFile(result)

                    }

                    override fun onCancel() {}
                })
        }

        // Clearing topImageUrl makes the confirm check fail again until a new top photo finishes
        // uploading.
        im_delete.clickWithTrigger {
            topImageUrl = ""
            rivTopImage.loadImage(R.mipmap.com_icon_add_img)
            im_delete.gone()
        }
        initBottomImgView()
        tv_confirm.clickWithTrigger {
            // topImageUrl is set only in postFile's success callback, so tapping confirm while the
            // top photo is still uploading shows the prompt.
            if (topImageUrl.isEmpty()) {
                toast(if (type == 1) "请上传上门照片" else "请上传与客户合影")
                return@clickWithTrigger
            }

            // Only entries with a non-empty imUrl are kept, so the list holds the local compressed
            // paths of real picks, for example three picks give three paths to upload.
            val listBottom = selectBottomBeanList.map { it.imUrl }.filter { it.isNotEmpty() }
            if (listBottom.isEmpty()) {
                toast(if (type == 1) "请上传工作前环境照片" else "请上传工作后环境照片")
                return@clickWithTrigger
            }
            showLoading()
            // Bottom photos are uploaded only at this point, in one batch to the order/services
            // folder; the loading dialog stays up through both the upload and the request that
            // follows.
            OSSUtils.newInstance(this)
                .putArrayMethod("order/services", listBottom, object : OnResultCallback {
                    override fun onSuccess(url: MutableList<String>?) {
                        var maps = mutableMapOf<String, Any>()
                        maps["token"] = LoginUtils.token
                        maps["orderNum"] = orderNum
                        maps["source"] = type
                        // pictureUrlTwo carries the returned URLs comma-joined, for example two
                        // uploads give "u1,u2", while pictureUrl is the single top URL.
                        maps["pictureUrlTwo"] = url?.joinToString(",")!!
                        maps["pictureUrl"] = topImageUrl

                        Net.post(
                            mContext!!,
                            UrlUtils.visitService,
                            maps,
                            object : Net.Callback(mContext, false) {
                                override fun onSuccess(data: Any?, info: String?) {
                                    toast(info.toString())
                                    dismissLoading()
                                    // Type 1 posts status 2 and any other type posts 3 for this
                                    // order number, for any observer of ORDER_OPTIONS, before the
                                    // activity closes.
                                    LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS)
                                        .post(OrderOptionsEvent(orderNum, 0, if (type == 1) 2 else 3))
                                    finish()
                                }

                                // On request failure only the dialog is dismissed; the activity
                                // stays open with its picks, and a new confirm repeats the whole
                                // batch upload.
                                override fun onError(apiException: Throwable?) {
                                    dismissLoading()
                                }
                            })
                    }

                    override fun onFailure() {
                        // Wrapped in runOnUiThread so the dialog and toast changes happen on the
                        // main thread whichever thread OSSUtils calls back on.
                        runOnUiThread {
                            dismissLoading()
                            toast("图片上传失败")
                        }
                    }

                })
        }

    }


    // Must run before any grid tap, since it creates the lateinit photoBottomAdapter; it also
    // resets the top slot to the add placeholder and seeds the grid with a lone add tile in three
    // columns spaced 30 with no edge spacing.
    fun initBottomImgView() {
        rivTopImage.loadImage(R.mipmap.com_icon_add_img)
        im_delete.gone()
        var bean = SelectBean()
        bean.is_add = true
        selectBottomBeanList.add(bean)
        photoBottomAdapter = PhotoAdapter(selectBottomBeanList)
        recycler_view_bottom.layoutManager = GridLayoutManager(mContext, 3)
        recycler_view_bottom.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
        recycler_view_bottom.adapter = photoBottomAdapter
        // Only the add button and the per-item delete button dispatch to the listener below; other
        // taps on an item do nothing.
        photoBottomAdapter.addChildClickViewIds(R.id.im_add_photo, com.dorromex.lingshibang_fuwu.R.id.im_delete)
        photoBottomAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.im_add_photo -> {
                    // Multiple mode up to six without cropping; passing selectBottomList
                    // preselects the current picks, so the result is the whole new selection
                    // rather than only additions.
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)//单多选
                        .isSingleDirectReturn(true)//ps:单选有效 ,
                        // 如果开启裁剪或压缩，则直接返回对应的结果
                        .isWeChatStyle(true)
                        .isCamera(true)//显示拍照按钮
                        .isZoomAnim(true) //动画效果
                        .imageSpanCount(4) //列数
                        .isPreviewEggs(true)
                        .isGif(false)
                        .isPreviewImage(true)//预览图片
                        .isEnableCrop(false)//裁剪
                        .withAspectRatio(1, 1)//裁剪比例

                        .freeStyleCropEnabled(false)
                        .scaleEnabled(true)// 允许缩放
                        .isDragFrame(false) //是否拖动裁剪框
                        .isCompress(true)
                        .imageFormat(".png")//图片格式
                        .compressFocusAlpha(true)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isMultipleRecyclerAnimation(true)
                        .isReturnEmpty(true)//开启返回空集合
                        .isAndroidQTransform(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕旋转方向
                        .isOriginalImageControl(false)// 是否显示原图控制按钮
                        .setLanguage(0)
                        .maxSelectNum(6)
                        .cutOutQuality(60)
                        .selectionData(selectBottomList)
                        .isAutomaticTitleRecyclerTop(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>?) {
                                // Both lists are rebuilt from the result in the same order, which
                                // keeps their indices aligned for the delete branch.
                                selectBottomBeanList.clear()
                                selectBottomList.clear()
                                selectBottomList.addAll(result!!)
                                for (path in selectBottomList) {
                                    val selectBean = SelectBean()
                                    selectBean.imUrl = path.compressPath
                                    selectBottomBeanList.add(selectBean)
                                }
                                // Keep the add tile only below the limit: 0 picks (the selection
                                // emptied) give the tile alone, 4 picks give 5 entries, 6 picks
                                // give 6 entries with no add tile.
                                if (selectBottomBeanList.size < 6) {
                                    val selectBean = SelectBean()
                                    selectBean.is_add = true
                                    selectBottomBeanList.add(selectBean)
                                }
                                photoBottomAdapter.notifyDataSetChanged()
                            }

                            override fun onCancel() {}
                        })
                }

                com.dorromex.lingshibang_fuwu.R.id.im_delete -> {//删除照片
                    // position indexes both lists alike because the add tile always sits last; a
                    // grid that was full at six has no tile after removal, so one is appended, for
                    // example six picks become five plus the tile.
                    selectBottomList.removeAt(position)
                    photoBottomAdapter.removeAt(position)
                    if (selectBottomBeanList.last().is_add.not()) {
                        val selectBean = SelectBean()
                        selectBean.is_add = true
                        selectBottomBeanList.add(selectBean)
                    }
                    photoBottomAdapter.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }
    }

    // Uploads only the first picked image's compressed file to order/services; on success it shows
    // the image from the returned URL, reveals the delete button and stores the URL for confirm,
    // and the loading dialog is dismissed on either outcome.
    private fun postFile(result: List<LocalMedia>?) {
        // 未选择图片时直接返回
        if (result.isNullOrEmpty()) return
        val localMedia = result[0]
        showLoading()
        OSSUtils.newInstance(this)
            .putObjectMethod("order/services", localMedia.compressPath, object : ProgressCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
                    runOnUiThread {
                        dismissLoading()
                        rivTopImage.loadImage(url)
                        im_delete.visible()
                        topImageUrl = url!!
                    }
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    runOnUiThread {
                        dismissLoading()
                        ToastUtils.showShort("图片上传失败")
                    }

                }

                // Progress is only logged as current and total bytes; nothing on screen changes.
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    Log.e("TAG", "图片上传: $currentSize/$totalSize")
                }
            })
    }


    var orderNum = ""
    var type = 1

    override fun initData() {

    }

    // Request codes matched in onActivityResult; the picker results in this activity arrive
    // through the forResult callbacks instead.
    var UPLOAD_TOP_IMAGE = 0x190
    var UPLOAD_BOTTOM_IMAGE = 0x191

    var topImageUrl = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        when (requestCode) {
            UPLOAD_TOP_IMAGE -> {

            }

            UPLOAD_BOTTOM_IMAGE -> {

            }
            else -> {
            }
        }


    }

    // Contract callback for presenter errors: it closes the dialog and shows the given message.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

}
