/*
 * Empty View and Presenter interfaces, with the Presenter bound to this View.
 */
package com.dorromex.product.ui.mine

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface MineContract {

    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View>
}
