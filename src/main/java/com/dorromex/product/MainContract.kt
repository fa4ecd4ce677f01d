/*
 * Declares the view and presenter types for MainActivity and MainPresenter; neither type adds
 * members.
 */
package com.dorromex.product

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface MainContract {
    interface View : IBaseView {

    }
    interface Presenter : IPresenter<View>{

    }
}
