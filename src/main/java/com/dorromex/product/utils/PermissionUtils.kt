/*
 * Shared builder for runtime permission requests. with, permissions and requestCode store state on
 * the single instance, and request either grants at once or asks the system. The page must pass
 * its permission result to onRequestPermissionResult, which compares the request code and reports
 * granted or denied. destroy releases the activity and callback.
 */
package com.dorromex.product.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限请求：with(activity).permissions(..).requestCode(..).request(callback)，
 * 结果由页面的 onRequestPermissionsResult 转给 onRequestPermissionResult。
 */
class PermissionUtils private constructor() {

    interface PermissionCallback {
        fun granted()
        fun denied()
    }

    /**
     * Held until destroy is called.
     */
    private var activity: Activity? = null
    private var permissions: Array<out String> = emptyArray()
    private var requestCode = 0
    private var callback: PermissionCallback? = null

    fun with(activity: Activity): PermissionUtils {
        this.activity = activity
        return this
    }

    fun permissions(vararg permissions: String): PermissionUtils {
        this.permissions = permissions
        return this
    }

    fun requestCode(requestCode: Int): PermissionUtils {
        this.requestCode = requestCode
        return this
    }

    fun request(callback: PermissionCallback) {
        this.callback = callback
        // Without an activity this returns silently after storing the callback, so neither granted
        // nor denied fires.
        val activity = activity ?: return
        // With an empty permission array, all() is true and granted fires immediately.
        if (permissions.all { isGranted(it, activity) }) {
            callback.granted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Results for other request codes, or arriving after destroy, are ignored.
        if (requestCode != this.requestCode) return
        val callback = callback ?: return
        // Empty grantResults, which Android sends when the request is interrupted, counts as
        // denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.granted()
        } else {
            callback.denied()
        }
    }

    /**
     * 权限被拒后提示去应用设置页开启。
     */
    fun showDialog() {
        // Needs the activity from with; after destroy no dialog is shown.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage("缺少必要权限，请在设置中开启")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
            .show()
    }

    fun destroy() {
        activity = null
        callback = null
    }

    companion object {
        /**
         * One shared instance means a second request before the first result replaces the earlier
         * callback and request code.
         */
        private val sInstance = PermissionUtils()

        fun getInstance(): PermissionUtils = sInstance

        fun isGranted(permission: String, context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
