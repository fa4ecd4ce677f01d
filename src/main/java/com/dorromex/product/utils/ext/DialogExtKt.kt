@file:JvmName("DialogExtKt")

package com.dorromex.product.utils.ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup

/**
 * 显示对话框
 */
@Suppress("unused")
fun Activity.showLoading(msg: String = "加载中...") {
    // Touching outside cannot close it. Any popup still referenced here is replaced and can no
    // longer be dismissed through dismissLoading.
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
