/*
 * Pairs the bind-phone screen's view type with its presenter type.
 */
package com.dorromex.product.ui.mine.mySet.bindMobile

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface BindMobileContract {
    interface View: IBaseView

    interface Presenter: IPresenter<View>
}
