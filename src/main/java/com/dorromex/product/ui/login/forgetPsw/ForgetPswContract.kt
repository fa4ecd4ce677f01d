/*
 * Defines both sides of the forgot-password screen. The presenter sends codes and changes the
 * password. The view receives a code result, a code error or a change success.
 */
package com.dorromex.product.ui.login.forgetPsw

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter
import com.dorromex.product.bean.SendMessageResult

interface ForgetPswContract  {
    interface View : IBaseView{
        fun onCodeSuccess(info: SendMessageResult)
        fun onCodeError(info: String)
        fun onChangePwdSuccess(info: String)
    }

    interface Presenter : IPresenter<View>{
        /**
         * type is the SMS purpose value; the activity passes work_forget.
         */
        fun smsCode(mobile: kotlin.String, type: kotlin.String)

        fun changePwd(mobile: kotlin.String, sms_code: kotlin.String, password: kotlin.String, repassword: kotlin.String)

    }
}
