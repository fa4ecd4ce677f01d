/*
 * Pairs an empty view interface with a presenter bound to it, adding nothing.
 */
package com.dorromex.product.ui.mine.mySet.setPayPassword

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

/**
 *Desc : 设置支付密码
 *
 */
interface SetPayPasswordContract {
    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
