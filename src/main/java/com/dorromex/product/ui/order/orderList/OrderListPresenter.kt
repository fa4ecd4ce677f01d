/*
 * Presenter for the order list, joining the shared base presenter to the contract.
 */
package com.dorromex.product.ui.order.orderList

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class OrderListPresenter(context: Context) : BaseKPresenter<OrderListContract.View>(context),
    OrderListContract.Presenter
