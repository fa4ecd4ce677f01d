/*
 * Pairs an order-list view contract with a presenter bound to that view type.
 */
package com.dorromex.product.ui.order.orderList

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface OrderListContract {
    interface View :IBaseView
    interface Presenter : IPresenter<View>
}
