/*
 * Pairs the order-detail view and presenter. Neither adds members to its base interface.
 */
package com.dorromex.product.ui.home.qiandanDetail

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface QiangDanDetailContract {

    interface View : IBaseView

    interface Presenter : IPresenter<View>
}
