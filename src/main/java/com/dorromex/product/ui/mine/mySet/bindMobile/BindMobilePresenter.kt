/*
 * Presenter for the bind-phone screen; it adds nothing to BaseKPresenter's behaviour.
 */
package com.dorromex.product.ui.mine.mySet.bindMobile

import android.content.Context

import com.dorromex.product.base.BaseKPresenter

class BindMobilePresenter(context: Context) : BaseKPresenter<BindMobileContract.View>(context),
    BindMobileContract.Presenter {
}
