/*
 * Shows the current worker's share QR code and lets the user share a poster image to WeChat.
 * initData sends the login token to the server, and on success the response is parsed into bean,
 * whose QR image is loaded into the page. The title-bar share action opens a dialog, and the
 * chosen option loads bean's poster as a bitmap through Glide, then hands it to Social.share.
 * Success, failure and cancel each show a toast. Sharing reads bean when the option is picked, so
 * before the request succeeds the poster URL is null.
 */
package com.dorromex.product.ui.mine.share

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.WorkerShareQrcodeBean
import com.dorromex.product.dialog.ShareDialog
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.loadImage
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.toJson
import com.yin.sociallibrary.Social
import com.yin.sociallibrary.config.PlatformType

class ShareActivity : BaseKActivity() {
    override fun layoutId()= R.layout.activity_share
    /**
     * Assigned only in getShareQrcode's onSuccess.
     */
    var bean: WorkerShareQrcodeBean? = null

    override fun initView() {
        findViewById<TextView>(R.id.head_title_tv).text = "分享二维码"
        findViewById<TextView>(R.id.tv_right).text = "分享"
        findViewById<TextView>(R.id.tv_right).setOnClickListener {

            XPopup.Builder(mContext).asCustom(ShareDialog(mContext) {
                // 0 shares the poster to a WeChat chat, anything else to WeChat Moments
                if (it == 0) {
                    // The poster is fetched as a Bitmap at tap time. With a null URL, Glide
                    // reports a failed load, so onResourceReady is not reached and nothing is
                    // shared.
                    Glide.with(mContext).asBitmap().load(bean?.inventPosterImg).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The bitmap is passed as the third argument with every other content
                            // slot null. The trailing lambdas handle success, error (code,
                            // throwable, platform) and cancel in that order.
                            Social.share(mContext, PlatformType.WEIXIN, resource, null, null, null, null, null,null,null,null,null,null,null,null, {
                                Toast.makeText(this@ShareActivity, "分享成功", Toast.LENGTH_SHORT).show()
                            }, { i, throwable, platformType ->
                                Toast.makeText(this@ShareActivity, "分享失败", Toast.LENGTH_SHORT).show()
                            }, { platformType ->
                                Toast.makeText(this@ShareActivity, "取消分享", Toast.LENGTH_SHORT).show()
                            }) }
                    })
                }else{
                    // Same flow as the chat branch. Only the platform differs.
                    Glide.with(mContext).asBitmap().load(bean?.inventPosterImg).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            Social.share(mContext, PlatformType.WEIXIN_CIRCLE, resource, null, null, null, null, null,null,null,null,null,null,null,null, {
                                Toast.makeText(this@ShareActivity, "分享成功", Toast.LENGTH_SHORT).show()
                            }, { i, throwable, platformType ->
                                Toast.makeText(this@ShareActivity, "分享失败", Toast.LENGTH_SHORT).show()
                            }, { platformType ->
                                Toast.makeText(this@ShareActivity, "取消分享", Toast.LENGTH_SHORT).show()
                            }) }
                    })
                }

            }).show()
        }
        // The header back area only closes this screen.
        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener(
            object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            }
        )
    }

    override fun initData() {
        getShareQrcode()
    }





    private fun getShareQrcode() {
        val map = mutableMapOf<String, Any?>()
        // The token is the sole request parameter.
        map["token"] = LoginUtils.getToken()
        Net.post(mContext!!, UrlUtils.workerShareQrcode, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The untyped response is serialized back to JSON and parsed into
                // WorkerShareQrcodeBean. A null data payload sets bean to null, which leaves both
                // the QR image and the later share without a URL.
                bean =  if(data!=null) GsonUtils.INSTANCE.fromJson(data.toJson(), WorkerShareQrcodeBean::class.java) else null
                findViewById<ImageView>(R.id.ivQrcode).loadImage(bean?.inventCodeImg)
            }

            // Errors are not handled here, so bean keeps its previous value and the QR image is
            // not loaded.
            override fun onError(apiException: Throwable?) {
            }
        })
    }

}
