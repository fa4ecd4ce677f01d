/*
 * Pairs the home screen's view and presenter. Neither adds members to its base interface.
 */
package com.dorromex.product.ui.home

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface HomeContract  {

    interface View : IBaseView {


    }

    interface Presenter : IPresenter<View>
}
