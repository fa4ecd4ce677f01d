/*
 * Ties a presenter interface to the view type it drives.
 */
package com.dorromex.product.ui.base

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface BaseContract {
    interface Presenter : IPresenter<View>

    interface View : IBaseView
}
