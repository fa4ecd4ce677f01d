/*
 * Presenter for the order detail screen. It declares no members of its own, so all its behaviour
 * comes from BaseKPresenter, typed to OrderDetailContract.View.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class OrderDetailPresenter(context: Context) : BaseKPresenter<OrderDetailContract.View>(context), OrderDetailContract.Presenter {

}
