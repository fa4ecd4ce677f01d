/*
 * Presenter for the ShiMingRenZheng view that adds nothing beyond what BaseKPresenter and its
 * contract supply.
 */
package com.dorromex.product.ui.mine.shimingrenzheng

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ShiMingRenZhengPresenter(context: Context) :
    BaseKPresenter<ShiMingRenZhengContract.View>(context), ShiMingRenZhengContract.Presenter {
}
