/*
 * Pairs an empty view interface, based on IBaseView, with a presenter interface typed to that
 * view.
 */
package com.dorromex.product.ui.webview

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface WebContract {
    interface View : IBaseView

    interface Presenter : IPresenter<View>
}
