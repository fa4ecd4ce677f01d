/*
 * Declares empty View and Presenter roles that link the comment screen to its presenter.
 */
package com.dorromex.product.ui.order.comment

import com.dorromex.product.base.IBaseView
import com.dorromex.product.base.IPresenter

interface AddCommentContract {
    interface View : IBaseView {

    }

    interface Presenter : IPresenter<View> {

    }
}
