/*
 * Presenter for MainActivity, adding no behaviour beyond what BaseKPresenter provides.
 */
package com.dorromex.product

import android.content.Context

import com.dorromex.product.base.BaseKPresenter

class MainPresenter(context: Context) : BaseKPresenter<MainContract.View>(context),MainContract.Presenter {
}
