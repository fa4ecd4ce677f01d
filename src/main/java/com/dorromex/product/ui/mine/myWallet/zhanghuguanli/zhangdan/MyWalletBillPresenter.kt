/*
 * Ties the bill presenter contract to BaseKPresenter with a Context, adding no members.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class MyWalletBillPresenter(context: Context) : BaseKPresenter<MyWalletBillContract.View>(context), MyWalletBillContract.Presenter {
}
