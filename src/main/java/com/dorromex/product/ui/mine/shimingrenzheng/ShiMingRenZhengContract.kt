/*
 * Declares the paired presenter and view interfaces for the ShiMingRenZheng screen.
 */
package com.dorromex.product.ui.mine.shimingrenzheng

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ShiMingRenZhengContract {
    interface Presenter : IPresenter<View>
    interface View : IBaseView
}
