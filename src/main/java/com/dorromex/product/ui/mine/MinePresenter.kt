/*
 * Presenter for MineContract.View that adds nothing to BaseKPresenter.
 */
package com.dorromex.product.ui.mine

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class MinePresenter(context: Context) : BaseKPresenter<MineContract.View>(context), MineContract.Presenter {

}
