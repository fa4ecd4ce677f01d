/*
 * Presenter for the withdrawal screen; BaseKPresenter supplies everything, nothing is overridden.
 */
package com.dorromex.product.ui.mine.myWallet.tixian

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class TiXianPresenter(context: Context) :
        BaseKPresenter<TiXianContract.View>(context),
        TiXianContract.Presenter {

}
