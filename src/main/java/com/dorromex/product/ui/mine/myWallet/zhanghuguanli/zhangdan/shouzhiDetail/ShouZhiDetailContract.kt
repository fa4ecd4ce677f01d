/*
 * Declares empty View and Presenter interfaces for this detail screen, built on the base IBaseView
 * and IPresenter types.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ShouZhiDetailContract {

    interface View : IBaseView {
    }

    interface Presenter : IPresenter<View> {

    }

}
