/*
 * Presenter for the payment-password recovery screen; everything it does comes from
 * BaseKPresenter.
 */
package com.dorromex.product.ui.mine.mySet.changePayPassword.zhaohuiPayPassword

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ZhaoHuiPayPasswordPresenter(context: Context) :
    BaseKPresenter<ZhaoHuiPayPasswordContract.View>(context), ZhaoHuiPayPasswordContract.Presenter {

}
