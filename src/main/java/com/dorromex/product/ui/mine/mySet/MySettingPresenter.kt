/*
 * Presenter for the settings screen; it adds nothing to BaseKPresenter beyond its contract types.
 */
package com.dorromex.product.ui.mine.mySet

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class MySettingPresenter(context: Context) : BaseKPresenter<MySettingContract.View>(context), MySettingContract.Presenter {
}
