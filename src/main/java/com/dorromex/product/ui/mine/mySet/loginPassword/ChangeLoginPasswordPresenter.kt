/*
 * Presenter for the login-password screen; it declares nothing, so all of its behaviour comes from
 * BaseKPresenter.
 */
package com.dorromex.product.ui.mine.mySet.loginPassword

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ChangeLoginPasswordPresenter(context: Context) :
    BaseKPresenter<ChangeLoginPasswordContract.View>(context),
    ChangeLoginPasswordContract.Presenter {

}
