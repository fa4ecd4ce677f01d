/*
 * Presenter for MyNewsListFragment with no members beyond those BaseKPresenter provides.
 */
package com.dorromex.product.ui.mine.myNews.newsList

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class MyNewsListPresenter(context: Context) : BaseKPresenter<MyNewsListContract.View>(context),
    MyNewsListContract.Presenter {

}
