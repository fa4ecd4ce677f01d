/*
 * Empty view and presenter contract for the withdrawal screen, adding no members.
 */
package com.dorromex.product.ui.mine.myWallet.tixian

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface TiXianContract {
    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
