package com.dorromex.product.ui.order

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

/**
 * Pairs the order presenter and view; neither adds members beyond the base interfaces.
 */
interface OrderContract {
    interface Presenter : IPresenter<View>
    interface View : IBaseView
}
