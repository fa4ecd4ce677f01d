/*
 * Groups the View and Presenter types for the change-payment-password screen; neither adds
 * members.
 */
package com.dorromex.product.ui.mine.mySet.changePayPassword

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface ChangePayPasswordContract{
    interface View : IBaseView {

    }
    interface Presenter : IPresenter<View> {

    }
}
