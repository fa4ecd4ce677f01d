/*
 * Ties this screen's view to a presenter typed on it, adding no members.
 */
package com.dorromex.product.ui.mine.shanchangjineng

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ShanChangJiNengContract {
    interface View : IBaseView
    interface Presenter : IPresenter<View>
}
