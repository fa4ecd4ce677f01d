/*
 * Presenter for the account screen; the attachView and detachView calls made by the activity come
 * entirely from BaseKPresenter.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ZhangHuGuanLiPresenter(context: Context) : BaseKPresenter<ZhangHuGuanLiContract.View>(context), ZhangHuGuanLiContract.Presenter {

}
