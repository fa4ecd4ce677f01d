/*
 * Declares empty view and presenter contracts for the bill screen.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface MyWalletBillContract {

    interface View : IBaseView {
    }

    interface Presenter : IPresenter<View> {

    }
}
