/*
 * Order presenter that adds nothing beyond BaseKPresenter's attach and detach handling.
 */
package com.dorromex.product.ui.order

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class OrderPresenter(context: Context) : BaseKPresenter<OrderContract.View>(
    context
), OrderContract.Presenter
