/*
 * Presenter for the home screen that adds nothing beyond BaseKPresenter's view handling.
 */
package com.dorromex.product.ui.home

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class HomePresenter(context: Context) :
    BaseKPresenter<HomeContract.View>(context),
    HomeContract.Presenter {

}
