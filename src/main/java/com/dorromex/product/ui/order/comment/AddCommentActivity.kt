/*
 * Lets the user rate and comment on an order, with up to six photos. When the screen opens, it
 * attaches the presenter, reads the order number from the intent, sets up the photo grid and loads
 * the order's employer and service details. On commit, it either posts the score and text straight
 * away or first uploads the chosen photos and then posts their URLs. A successful post broadcasts
 * an order event and closes the screen. The photo grid is backed by selectBeanList, whose image
 * entries come before a trailing "add" tile, and it is rebuilt from the picker's result.
 */
package com.dorromex.product.ui.order.comment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.PrepCommentBean
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.order.querenshangmen.PhotoAdapter
import com.dorromex.product.ui.order.querenshangmen.SelectBean
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.ext.widget.loadHeadImage
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.OnResultCallback
import com.dorromex.product.utils.oss.SelectPicture
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.activity_add_comment.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class AddCommentActivity : BaseKActivity(), AddCommentContract.View {
    // Built lazily, attached in initView and detached in onDestroy, so its view reference only
    // lives as long as the activity.
    val mPresenter by lazy { AddCommentPresenter(mContext) }

    lateinit var photoAdapter: PhotoAdapter

    // Stays empty until initView reads the intent, and is sent by both prepComment and the comment
    // post.
    private var orderNum = ""
    // The picker's current media, handed back to the picker on each "add" tap and replaced
    // wholesale by its result.
    var selectList = ArrayList<LocalMedia>()
    // Grid entries: image entries carry imUrl, and an entry with is_add true is the add tile; it
    // is given to PhotoAdapter, and the code edits it before calling notifyDataSetChanged.
    var selectBeanList = ArrayList<SelectBean>()

    override fun layoutId(): Int = R.layout.activity_add_comment

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initView() {
        mPresenter.attachView(this)

        head_title_tv.text = "评价"
        head_back_ly.setOnClickListener {
            finish()
        }

        // Read before prepComment runs, because that request sends it.
        orderNum = intent.getString("orderNum")

        initImgView()
        prepComment()

        tv_commit.clickWithTrigger {
            var content = et_content.text.toString().trim()
            // Only entries with a non-empty imUrl count as photos to upload.
            val pathArray = selectBeanList.map { it.imUrl }.filter { it.isNotEmpty() }
            if (pathArray.isEmpty()) {//没有图片
                // The star value is truncated, so 4.5 stars is sent as score 4.
                val rating = simpleRatingBar.rating.toInt()
                val params = mutableMapOf<String, Any>()
                params["token"] = LoginUtils.getToken()
                params["orderNum"] = orderNum
                params["score"] = rating
                params["content"] = content
                Net.post(mContext!!, UrlUtils.pubComment, params, object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?, info: String?) {
                        toast("$info")
                        //发送订单操作事件
                        LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).post(OrderOptionsEvent(orderNum, 0, 5))
                        finish()
                    }

                    override fun onError(apiException: Throwable?) {

                    }
                })
            } else {
                // The loading dialog covers both the upload and the post; it is dismissed on post
                // success, post error or upload failure.
                showLoading()
                // The comment is posted only from onSuccess, once the uploaded URLs exist.
                OSSUtils.newInstance(this).putArrayMethod("order/comment", pathArray, object : OnResultCallback {
                    override fun onSuccess(url: MutableList<String>?) {
                        // The rating is read when the upload finishes, while content was captured
                        // at tap time, so a rating changed during the upload is the one sent.
                        val rating = simpleRatingBar.rating.toInt()
                        val params = mutableMapOf<String, Any>()
                        params["token"] = LoginUtils.getToken()
                        params["orderNum"] = orderNum
                        params["score"] = rating
                        params["content"] = content
                        // The URLs are sent as one string, so ["a", "b"] becomes "a,b".
                        params["img"] = url?.joinToString(",")!!
                        Net.post(mContext!!, UrlUtils.pubComment, params, object : Net.Callback(mContext, true) {
                            override fun onSuccess(data: Any?, info: String?) {
                                toast("$info")
                                dismissLoading()
                                //发送订单操作事件
                                LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).post(OrderOptionsEvent(orderNum, 0, 5))
                                finish()
                            }

                            override fun onError(apiException: Throwable?) {
                                dismissLoading()
                            }
                        })
                    }

                    override fun onFailure() {
                        // Moves to the UI thread before touching the dialog and showing the toast.
                        runOnUiThread {
                            dismissLoading()
                            toast("图片上传失败")
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
    }

    fun initImgView() {
        // The grid starts with only the add tile; it uses three columns with 30 spacing.
        var selectBean = SelectBean()
        selectBean.is_add = true
        selectBeanList.add(selectBean)
        photoAdapter = PhotoAdapter(selectBeanList)

        recycler_view.layoutManager = GridLayoutManager(mContext, 3)
        recycler_view.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
        recycler_view.adapter = photoAdapter
        photoAdapter.addChildClickViewIds(R.id.im_add_photo, com.dorromex.lingshibang_fuwu.R.id.im_delete)
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.im_add_photo -> {
                    //添加照片
                    SelectPicture.uploadMorePhoto(mContext, selectList, 6, 400)
                }
                com.dorromex.lingshibang_fuwu.R.id.im_delete -> {
                    // The same position is removed from both lists; this relies on image entries
                    // keeping selectList's order ahead of the add tile, as onActivityResult builds
                    // them.
                    selectList.removeAt(position)
                    photoAdapter.removeAt(position)
                    // This brings the add tile back when the grid was full: with six photos and no
                    // tile, deleting one leaves five photos with a photo last, so a tile is
                    // appended.
                    if (!photoAdapter.data.last().is_add) {
                        var selectBean = SelectBean()
                        selectBean.is_add = true
                        selectBeanList.add(selectBean)
                    }
                    photoAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            400 -> if (resultCode == RESULT_OK) {
                // The picker returns the whole selection, so the grid is rebuilt from it rather
                // than appended to; a cancelled picker keeps the grid as it is.
                selectBeanList.clear()
                // The whole list is replaced, so a later "add" tap reopens the picker with exactly
                // these items.
                selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (selectList.size > 0) {
                    if (selectList.isNotEmpty()) {
                        selectList.forEach {
                            var selectBean = SelectBean()
                            selectBean.imUrl = it.compressPath
                            selectBeanList.add(selectBean)
                        }
                    }

                    //包含上传按钮
                    if (selectBeanList.size < 6) {
                        var selectBean = SelectBean()
                        selectBean.is_add = true
                        selectBeanList.add(selectBean)
                    }
                    photoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Error path from the view contract: clears any dialog and shows the message.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    // Fills the header with the employer's avatar, name and phone and the service details; with
    // null data every field receives null.
    private fun prepComment() {
        val params = mutableMapOf<String, Any>()
        params["token"] = LoginUtils.getToken()
        params["orderNum"] = orderNum
        Net.post(mContext, UrlUtils.prepComment, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The data is turned back into JSON and parsed into PrepCommentBean, because it
                // arrives untyped.
                val prepCommentBean = if (data != null) GsonUtils.INSTANCE.fromJson(data.toJson(), PrepCommentBean::class.java) else null
                rivAvatar.loadHeadImage(prepCommentBean?.employerAvatar)
                tvName.text = prepCommentBean?.employerNickName
                tvPhone.text = prepCommentBean?.employerMobile
                tvServiceContent.text = prepCommentBean?.serviceNote
                // Shown as "begin-end", e.g. "09:00-11:00".
                tvServiceTime.text = "${prepCommentBean?.serBeginTime}-${prepCommentBean?.serEndTime}"
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }
}
