/*
 * Declares the view and presenter roles for the order detail screen.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface OrderDetailContract {
    interface View : IBaseView
    interface Presenter : IPresenter<View>
}
