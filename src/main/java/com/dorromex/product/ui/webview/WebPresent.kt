/*
 * Presenter for WebContract.View that adds no members beyond BaseKPresenter.
 */
package com.dorromex.product.ui.webview

import android.content.Context
import com.dorromex.product.base.BaseKPresenter

class WebPresent(context: Context):BaseKPresenter<WebContract.View>(context),WebContract.Presenter {
}
