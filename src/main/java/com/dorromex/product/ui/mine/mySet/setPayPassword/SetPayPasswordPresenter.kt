package com.dorromex.product.ui.mine.mySet.setPayPassword

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

/**
 *Desc : 设置支付密码
 *
 */
class SetPayPasswordPresenter(context: Context) : BaseKPresenter<SetPayPasswordContract.View>(context), SetPayPasswordContract.Presenter {

}
