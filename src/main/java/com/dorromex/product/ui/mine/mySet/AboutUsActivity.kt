/*
 * Shows the about-us screen: initView wires the back button and title, then initData posts the
 * login token to the about-us endpoint. On success the response is turned into an AboutUsBean
 * whose logo and text fill the two views.
 */
package com.dorromex.product.ui.mine.mySet

import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.AboutUsBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.widget.loadImage
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.toJson
import kotlinx.android.synthetic.main.activity_about_us.*
import kotlinx.android.synthetic.main.layout_titlebar.*
import java.util.LinkedHashMap

class AboutUsActivity : BaseKActivity() {
    override fun layoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        head_back_ly.clickWithTrigger {
            finish()
        }
        head_title_tv.text = "关于我们"
    }


    override fun initData() {
        getAboutUs()
    }

    private fun getAboutUs() {
        // LinkedHashMap keeps the request parameters in insertion order.
        val map = LinkedHashMap<String, Any?>().apply {
            put("token", LoginUtils.getToken())
        }
        Net.post(mContext!!, UrlUtils.getAboutUs, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The response object is serialized back to JSON and parsed into AboutUsBean; if
                // data is null, item stays null and both views receive null.
                val item = data?.let {
                    GsonUtils.INSTANCE.fromJson(it.toJson(), AboutUsBean::class.java)
                }
                iv_icon.loadImage(item?.imageLogo)
                tvContent.text = item?.content
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }
}
