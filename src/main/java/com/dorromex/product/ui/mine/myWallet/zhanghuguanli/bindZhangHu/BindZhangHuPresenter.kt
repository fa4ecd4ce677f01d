/*
 * Declares nothing of its own; attachView and detachView, used by the activity, are inherited.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class BindZhangHuPresenter(context: Context): BaseKPresenter<BindZhangHuContract.View>(context),BindZhangHuContract.Presenter {
}
