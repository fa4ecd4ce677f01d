/*
 * Declares the view and presenter interfaces that BangDingMobileActivity and
 * BangDingMobilePresenter implement; neither adds members to its base.
 */
package com.dorromex.product.ui.login.register.bangdingMobile

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface BangDingMobileContract {
    interface View : IBaseView {


    }

    interface Presenter : IPresenter<View> {

    }
}
