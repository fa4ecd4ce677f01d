/*
 * Presenter for the detail contract; it adds nothing beyond what BaseKPresenter provides for the
 * given context.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ShouZhiDetailPresenter (context: Context) : BaseKPresenter<ShouZhiDetailContract.View>(context), ShouZhiDetailContract.Presenter {

}
