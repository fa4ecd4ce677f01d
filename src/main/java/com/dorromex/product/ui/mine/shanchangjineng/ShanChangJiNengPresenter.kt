/*
 * Presenter for this screen's contract view, passing its Context to BaseKPresenter and adding no
 * members.
 */
package com.dorromex.product.ui.mine.shanchangjineng

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class ShanChangJiNengPresenter(context: Context) : BaseKPresenter<ShanChangJiNengContract.View>(context), ShanChangJiNengContract.Presenter {

}
