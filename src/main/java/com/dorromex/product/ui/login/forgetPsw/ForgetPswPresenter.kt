/*
 * Sends the forgot-password requests through Net.post and reports the results to the attached
 * view. Each method builds a string map of form fields, posts it to a UrlUtils endpoint, converts
 * the response in the callback, and then calls the view. View calls are skipped whenever mRootView
 * is null.
 */
package com.dorromex.product.ui.login.forgetPsw

import android.content.Context
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.dorromex.product.base.BaseKPresenter
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.net.Convert
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils

class ForgetPswPresenter(context: Context) : BaseKPresenter<ForgetPswContract.View>(context),
    ForgetPswContract.Presenter {
    override fun changePwd(
        mobile: String, sms_code: String, password: String, repassword: String
    ) {
        // The server's field names differ from the parameter names: mobile is sent as phone,
        // sms_code as verifyCode and repassword as checkPassword.
        val map = HashMap<String, String>()
        map["phone"] = mobile
        map["verifyCode"] = sms_code
        map["password"] = password
        map["checkPassword"] = repassword

        Net.post(mContext, UrlUtils.changePwd, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // The success text comes from info, written out with fastjson and read back as a
                // String through Convert.
                mRootView?.onChangePwdSuccess(
                    Convert.fromJson<String>(JSON.toJSONString(info),
                        object : TypeToken<String>() {}.type)
                )
            }

            override fun onError(apiException: Throwable?) {
                // If the exception is null, the view receives the text "null".
                mRootView?.onFail(apiException?.message.toString())
            }
        })
    }

    override fun smsCode(mobile: String, type: String) {
        val map = HashMap<String, String>()
        // The number is sent as mobile and the purpose as msgCode.
        map["mobile"] = mobile
        map["msgCode"] = type

        Net.post(mContext, UrlUtils.smsCode, map, object : Net.Callback(mContext, true) {
            override fun onSuccess(data: Any?, info: String?) {
                // data is written out with fastjson and parsed into SendMessageResult, which gives
                // the view its code and msg.
                mRootView?.onCodeSuccess(
                    Convert.fromJson<SendMessageResult>(JSON.toJSONString(data),
                        object : TypeToken<SendMessageResult>() {}.type)
                )
            }

            override fun onError(apiException: Throwable?) {
                mRootView?.onCodeError(apiException?.message.toString())
            }
        })
    }

}
