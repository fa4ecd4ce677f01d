/*
 * Defines the registration view and presenter pair. The presenter takes raw form strings for
 * register, and a mobile number plus a type for smsCode. Results come back through these view
 * callbacks.
 */
package com.dorromex.product.ui.login.register

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.bean.UserBean

interface RegisterContract {

    interface View : IBaseView {

        fun onCodeSuccess(info: SendMessageResult)
        fun onCodeError(info: String)

        fun onRegisterSuccess(bean: UserBean)
    }

    interface Presenter : IPresenter<View> {

        fun register(mobile: String, sms_code: String, password: String, repassword: String, invite_code: String)
        fun smsCode(mobile:String,type:String)
    }
}
