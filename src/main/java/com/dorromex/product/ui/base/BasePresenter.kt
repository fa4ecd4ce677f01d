/*
 * Adds nothing beyond BaseKPresenter, bound to the base view contract.
 */
package com.dorromex.product.ui.base

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class BasePresenter(context: Context) : BaseKPresenter<BaseContract.View>(context), BaseContract.Presenter {

}
