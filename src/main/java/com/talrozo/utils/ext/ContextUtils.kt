/*
 * Exposes the app-wide context from UtilsApp and builds dp/sp pixel conversions from display
 * metrics read once on first use; toast reuses one lazily made Toast.
 */
package com.talrozo.utils.ext

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.talrozo.utils.UtilsApp

val context: Context
    get() = UtilsApp.getApp()

val application: Application
    get() = UtilsApp.getApp()

private val density: Float by lazy { context.resources.displayMetrics.density }
private val scaledDensity: Float by lazy { context.resources.displayMetrics.scaledDensity }

/**
 * Adding 0.5 before truncating rounds: at density 2.0, 10.dp is (20 + 0.5).toInt() = 20.
 */
val Int.dp: Int get() = (this * density + .5f).toInt()
val Float.dp: Float get() = this * density + .5f
val Int.toDp: Int get() = (this / density + .5f).toInt()
val Float.toDp: Float get() = this / density + .5f
val Int.sp: Int get() = (this * scaledDensity + .5f).toInt()
val Float.sp: Float get() = this * scaledDensity + .5f
val Int.toSp: Int get() = (this / scaledDensity + .5f).toInt()
val Float.toSp: Float get() = this / scaledDensity + .5f

// One shared toast instance, reused for every message
private val globalToast: Toast by lazy { Toast.makeText(context, "", Toast.LENGTH_SHORT) }

/**
 * Each call resets the shared Toast's text and duration, so quick calls update one toast rather
 * than stacking.
 */
fun toast(text: String): Toast {
    globalToast.duration = Toast.LENGTH_SHORT
    globalToast.setText(text)
    globalToast.show()
    return globalToast
}
