package com.dorromex.product.ui.mine.mySet

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

/**
 * Pairs the settings view and presenter types, which add no members to their base interfaces.
 */
interface MySettingContract {

    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
