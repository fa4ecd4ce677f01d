/*
 * Presenter for the comment screen, adding nothing beyond BaseKPresenter and its contract.
 */
package com.dorromex.product.ui.order.comment

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class AddCommentPresenter(context: Context) : BaseKPresenter<AddCommentContract.View>(context), AddCommentContract.Presenter {
}
