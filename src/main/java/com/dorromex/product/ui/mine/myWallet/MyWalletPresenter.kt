/*
 * Presenter for the wallet screen; BaseKPresenter supplies everything, nothing is overridden.
 */
package com.dorromex.product.ui.mine.myWallet

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class MyWalletPresenter(context: Context) :
        BaseKPresenter<MyWalletContract.View>(context),
        MyWalletContract.Presenter {

}
