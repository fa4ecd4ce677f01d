/*
 * Defines the login contract between screen and presenter: the presenter runs password or token
 * logins, and the view receives the logged-in user.
 */
package com.dorromex.product.ui.login.login

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter
import com.dorromex.product.bean.UserBean

interface LoginContract {
    interface View : IBaseView {
        fun onLoginSuccess(bean: UserBean)
    }

    interface Presenter : IPresenter<View> {
        fun login(mobile: String, password: String)
        fun mobileLogin(mobile_token: String)
    }
}
