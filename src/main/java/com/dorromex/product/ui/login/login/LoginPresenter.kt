/*
 * Sends the mobile number and password as a form map to the login endpoint through Net.post and
 * passes the result to the attached view. Success data is turned back into JSON text with fastjson
 * and parsed into a UserBean with Gson. Errors reach onFail as the throwable's message.
 */
package com.dorromex.product.ui.login.login

import android.content.Context
import com.alibaba.fastjson.JSON
import com.dorromex.product.base.BaseKPresenter
import com.dorromex.product.bean.UserBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.talrozo.utils.ext.GsonUtils

class LoginPresenter(context: Context) : BaseKPresenter<LoginContract.View>(context), LoginContract.Presenter {
    override fun mobileLogin(mobile_token: String) {

    }

    override fun login(mobile: String, password: String) {
        var map = mutableMapOf<String, String>()
        map["mobile"] = mobile
        map["password"] = password

        Net.post(mContext, UrlUtils.login, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                mRootView?.onLoginSuccess(
                        GsonUtils.INSTANCE.fromJson(JSON.toJSONString(data), UserBean::class.java)
                )
            }

            override fun onError(apiException: Throwable?) {
                // If the throwable or its message is null, the safe call plus toString passes the
                // text "null" to the view.
                mRootView?.onFail(apiException?.message.toString())
            }
        })
    }

}
