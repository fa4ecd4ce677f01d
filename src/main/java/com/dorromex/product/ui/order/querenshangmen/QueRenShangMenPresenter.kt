/*
 * Presenter bound to QueRenShangMenContract.View. It has no members of its own, so all its
 * behaviour comes from BaseKPresenter.
 */
package com.dorromex.product.ui.order.querenshangmen

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class QueRenShangMenPresenter(context: Context): BaseKPresenter<QueRenShangMenContract.View>(context) ,QueRenShangMenContract.Presenter {

}
