/*
 * Declares empty view and presenter contracts that link the bind-account activity to its
 * presenter.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface BindZhangHuContract{
    interface Presenter: IPresenter<View>{

    }

    interface View: IBaseView{

    }
}
