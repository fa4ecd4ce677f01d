/*
 * Lets the user file a TouSuJuBao for one order with a written reason and up to six photos.
 * selectBeanList backs the photo grid: picked images first, then one add tile while fewer than six
 * are picked. The add tile opens the picker, and onActivityResult rebuilds the grid from its
 * result. On submit, the photos go up through OSSUtils, and the returned URLs are posted with the
 * reason, order number and token to pubWorkerComplain. On success it posts an ORDER_OPTIONS event
 * and finishes.
 */
package com.dorromex.product.ui.order

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.event.EventKey
import com.dorromex.product.event.OrderOptionsEvent
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.order.querenshangmen.PhotoAdapter
import com.dorromex.product.ui.order.querenshangmen.SelectBean
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.OnResultCallback
import com.dorromex.product.utils.oss.SelectPicture
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.activity_complaints_report.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class TouSuJuBaoActivity : BaseKActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_complaints_report
    }

    override fun initData() {

    }
    // Assigned in initImgView during initView; onActivityResult and the delete handler rely on it
    // already existing.
    lateinit var photoAdapter: PhotoAdapter
    // Passed to the picker as the current selection and replaced wholesale by each picker result;
    // its order matches the image entries in selectBeanList.
    var selectList= ArrayList<LocalMedia>()
    // Shared with PhotoAdapter as its data, so changes here only show after a notifyDataSetChanged
    // call.
    var selectBeanList= ArrayList<SelectBean>()

    // Read from the "orderNum" intent extra; sent both in the request and in the event posted
    // after success.
    var orderNum:String=""

    override fun initView() {
        orderNum=intent.getString("orderNum")
        head_title_tv.text="投诉举报"

        head_back_ly.setOnClickListener { finish() }
        initImgView()
        tv_commit.clickWithTrigger {
            // Trimmed first, so a reason made only of spaces fails the empty check.
            val content = et_content.text.toString().trim()
            if (content.length == 0) {
                toast("请输入您举报的原因")
                return@clickWithTrigger
            }
            // The add tile is always in the list, so only a picked image counts.
            if (selectBeanList.all { it.is_add }) {
                toast("请选择图片")
                return@clickWithTrigger
            }
            // Drops empty strings, so only the compressed local paths of picked images go to the
            // uploader.
            var imgListStr= selectBeanList.map { it.imUrl }.filter { it.isNotEmpty() }
            showLoading()
            // Uploads under the "order/jubao" folder; the loading dialog opened above is closed on
            // each outcome path below.
            OSSUtils.newInstance(this)
                .putArrayMethod("order/jubao", imgListStr,
                    object : OnResultCallback{
                        override fun onSuccess(url: MutableList<String>?) {
                            var map = mutableMapOf<String, String>()
                            map.put("token", LoginUtils.getToken())
                            map.put("orderNum", orderNum)
                            map.put("reason", content)
                            // Uploaded URLs are joined into one field, e.g. two uploads give
                            // "url1,url2".
                            map.put("img", url?.joinToString(separator = ",")!!)
                            Net.post(mContext!!, UrlUtils.pubWorkerComplain, map,
                                object : Net.Callback(mContext, canToastError = false) {
                                    override fun onSuccess(data: Any?, info: String?) {
                                        toast(info.toString())
                                        dismissLoading()
                                        LiveEventBus.get<OrderOptionsEvent>(EventKey.ORDER_OPTIONS).post(OrderOptionsEvent(orderNum, 0, 4))
                                        finish()
                                    }
                                    override fun onError(apiException: Throwable?) {
                                        dismissLoading()
                                    }

                                })
                        }
                        override fun onFailure() {
                            // Wrapped in runOnUiThread so the dialog and toast are touched on the
                            // main thread, whichever thread reports the upload failure.
                            runOnUiThread {
                                dismissLoading()
                                toast("图片上传失败")
                            }
                        }

                    })
        }
    }


    // Seeds the grid with a single add tile in a three-column layout, before any image is picked.
    fun initImgView(){
        var bean=SelectBean()
        bean.is_add = true
        selectBeanList.add(bean)

        photoAdapter =PhotoAdapter(selectBeanList)
        recycler_view.layoutManager = GridLayoutManager(mContext,3)
        recycler_view.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
        recycler_view.adapter =photoAdapter
        photoAdapter.addChildClickViewIds(R.id.im_add_photo,com.dorromex.lingshibang_fuwu.R.id.im_delete)
        photoAdapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.im_add_photo->{
                    // Opens the picker with the current selection, a limit of 6 and request code
                    // 400; the result arrives in onActivityResult.
                    SelectPicture.uploadMorePhoto(mContext,selectList,6,400)
                }
                com.dorromex.lingshibang_fuwu.R.id.im_delete->{
                    // Index i fits both lists because image entries sit in the same order as
                    // selectList and the add tile is always last.
                    selectList.removeAt(i)
                    photoAdapter.removeAt(i)
                    // If the grid was full with no add tile, the last entry is now an image, so
                    // the tile is added back; e.g. six images minus one gives five plus the tile.
                    if(photoAdapter.data.last().is_add.not()){
                        var bean=SelectBean()
                        bean.is_add = true
                        selectBeanList.add(bean)
                    }
                    photoAdapter.notifyDataSetChanged()

                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400 is the request code passed to the photo picker; a cancelled picker keeps the grid as
        // it is.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            // The grid is rebuilt from the picker result rather than merged, since the picker was
            // given the whole current selection.
            selectBeanList.clear()
            selectList = PictureSelector.obtainMultipleResult(data) as java.util.ArrayList<LocalMedia>
            if (selectList!!.size > 0) {
                if (selectList.isNotEmpty()){
                    for (localMedia in selectList!!) {
                        var bean = SelectBean()
                        bean.imUrl = localMedia.compressPath
                        selectBeanList.add(bean)

                    }
                }

                // The add tile returns only below the limit, e.g. four picked images give five
                // entries, while six give six and no tile.
                if (selectBeanList.size <6){
                    var bean=SelectBean()
                    bean.is_add = true
                    selectBeanList.add(bean)
                }
                photoAdapter.notifyDataSetChanged()


            }
        }
    }

}
