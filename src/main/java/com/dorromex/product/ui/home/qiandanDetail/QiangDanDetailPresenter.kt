/*
 * Presenter for the order-detail screen, built on BaseKPresenter's context and view handling with
 * no extra members.
 */
package com.dorromex.product.ui.home.qiandanDetail

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class QiangDanDetailPresenter(context: Context) : BaseKPresenter<QiangDanDetailContract.View>(context),
    QiangDanDetailContract.Presenter {

}
