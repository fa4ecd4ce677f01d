/*
 * Presenter for the ZhengJianRenZheng view that adds nothing beyond what BaseKPresenter and its
 * contract supply.
 */
package com.dorromex.product.ui.mine.zhengjianrenzheng

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ZhengJianRenZhengPresenter(context: Context) :
    BaseKPresenter<ZhengJianRenZhengContract.View>(context), ZhengJianRenZhengContract.Presenter {
}
