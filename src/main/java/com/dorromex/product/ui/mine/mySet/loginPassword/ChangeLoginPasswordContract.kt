/*
 * Groups the View and Presenter types for the login-password screen; neither adds members.
 */
package com.dorromex.product.ui.mine.mySet.loginPassword

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ChangeLoginPasswordContract {
    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
