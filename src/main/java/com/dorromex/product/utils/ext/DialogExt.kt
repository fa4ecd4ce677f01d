package com.dorromex.product.utils.ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 功能：对话框显示工具类
 */
class DialogExt { companion object{
        /**
         * Holds only the latest loading popup; showLoading dismisses the old one before replacing it.
         */
        var loadingPopupView: LoadingPopupView? = null
} }

/**
 * 显示对话框
 */
@Suppress("unused")
fun Activity.showLoading(msg: String = "加载中...") {
    // Touching outside cannot close it. A popup still shown from an earlier call is dismissed
    // before this one replaces it, so none is left that dismissLoading cannot reach.
    DialogExt.loadingPopupView?.dismiss()
    DialogExt.loadingPopupView = XPopup.Builder(this).dismissOnTouchOutside(false)
        .asLoading(msg)
    DialogExt.loadingPopupView?.show()
}

/**
 * 关闭对话框
 */
@Suppress("unused")
fun Activity.dismissLoading() {
    // Dismisses whatever popup was shown last from any caller. The field is not cleared, and
    // nothing happens if none was shown.
    DialogExt.loadingPopupView?.dismiss()
}

/**
 * 显示对话框
 */
@Suppress("unused")
fun Fragment.showLoading(msg: String = "加载中...") {
    DialogExt.loadingPopupView?.dismiss()
    DialogExt.loadingPopupView = XPopup.Builder(context).dismissOnTouchOutside(false)
        .asLoading(msg)
    DialogExt.loadingPopupView?.show()
}

/**
 * 关闭对话框
 */
@Suppress("unused")
fun Fragment.dismissLoading() {
    DialogExt.loadingPopupView?.dismiss()
}

/**
 * 显示对话框
 */
@Suppress("unused")
fun Context.showLoading(msg: String = "加载中...") {
    DialogExt.loadingPopupView?.dismiss()
    DialogExt.loadingPopupView = XPopup.Builder(this).dismissOnTouchOutside(false)
        .asLoading(msg)
    DialogExt.loadingPopupView?.show()
}

/**
 * 关闭对话框
 */
@Suppress("unused")
fun Context.dismissLoading() {
    DialogExt.loadingPopupView?.dismiss()
}
