/*
 * Empty view and presenter contract for the wallet screen, adding no members.
 */
package com.dorromex.product.ui.mine.myWallet

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface MyWalletContract {
    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
