/*
 * Empty View and Presenter interfaces that MyNewsListFragment and MyNewsListPresenter implement.
 */
package com.dorromex.product.ui.mine.myNews.newsList

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface MyNewsListContract {

    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View>
}
