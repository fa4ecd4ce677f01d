/*
 * Builds form maps from registration input and posts them with Net.post. Each success payload is
 * turned back into JSON text with fastjson and parsed with Convert.fromJson into the expected
 * bean. register maps its arguments to the server field names. smsCode sends the mobile number and
 * code type. Both pass the throwable's message to the view on error. Every callback goes through
 * mRootView with a safe call, so nothing is delivered while it is null.
 */
package com.dorromex.product.ui.login.register

import android.content.Context
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.dorromex.product.base.BaseKPresenter
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.bean.UserBean
import com.dorromex.product.net.Convert
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils

class RegisterPresenter(context: Context) : BaseKPresenter<RegisterContract.View>(context), RegisterContract.Presenter {

    override fun register(mobile: String, sms_code: String, password: String, repassword: String, invite_code: String) {
        var map = mutableMapOf<String, String>()
        map["phone"] = mobile
        map["verifyCode"] = sms_code
        map["password"] = password
        map["checkPassword"] = repassword
        // An empty invite code leaves out the inventCode key entirely instead of sending an empty
        // value.
        if (invite_code.isNotEmpty()) {
            map["inventCode"] = invite_code
        }
        Net.post(mContext!!, UrlUtils.register, map, object : Net.Callback() {
            override fun onSuccess(data: Any?, info: String?) {
                mRootView?.onRegisterSuccess(
                        (Convert.fromJson(
                                JSON.toJSONString(data),
                                object : TypeToken<UserBean>() {}.type
                        ) as UserBean)
                )
            }

            override fun onError(apiException: Throwable?) {
                mRootView?.onFail(apiException?.message.toString())
            }
        })
    }

    override fun smsCode(mobile: String, type: String) {
        var map = mutableMapOf<String,String>()
        map["mobile"] = mobile
        // The type argument, such as "work_register" from the activity, travels under the msgCode
        // key.
        map["msgCode"] = type
        Net.post(mContext!!, UrlUtils.smsCode, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                mRootView?.onCodeSuccess(
                        (Convert.fromJson(
                                JSON.toJSONString(data),
                                object : TypeToken<SendMessageResult>() {}.type
                        ) as SendMessageResult)
                )
            }

            override fun onError(apiException: Throwable?) {
                // Code-request failures use onCodeError, while registration failures use onFail.
                mRootView?.onCodeError(apiException?.message.toString())
            }
        })
    }
}
