/*
 * Declares the account screen's view and presenter contracts, which add nothing beyond IBaseView
 * and IPresenter.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ZhangHuGuanLiContract {

    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }

}
