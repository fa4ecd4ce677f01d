/*
 * Presenter for the change-payment-password screen; all of its behaviour comes from
 * BaseKPresenter.
 */
package com.dorromex.product.ui.mine.mySet.changePayPassword

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ChangePayPasswordPresenter(context: Context) :
    BaseKPresenter<ChangePayPasswordContract.View>(context), ChangePayPasswordContract.Presenter {

}
