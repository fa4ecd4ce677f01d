/*
 * Declares the paired presenter and view interfaces for the ZhengJianRenZheng screen.
 */
package com.dorromex.product.ui.mine.zhengjianrenzheng

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ZhengJianRenZhengContract {
    interface Presenter : IPresenter<View>
    interface View : IBaseView
}
