/*
 * Presenter for BangDingMobileActivity with no members of its own; its behaviour comes entirely
 * from BaseKPresenter.
 */
package com.dorromex.product.ui.login.register.bangdingMobile

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class BangDingMobilePresenter(context: Context) : BaseKPresenter<BangDingMobileContract.View>(context),
    BangDingMobileContract.Presenter {

}
