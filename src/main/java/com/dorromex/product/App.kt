/*
 * Application subclass that sets up the shared utility helpers and saves the version name when the
 * process starts. Pages register themselves through addActivity, and exitApp finishes every
 * registered page in one call. instance is null until onCreate runs.
 */
package com.dorromex.product

import android.app.Activity
import android.app.Application
import com.dorromex.product.utils.PreferencesUtils
import com.dorromex.product.utils.utilcode.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrozo.utils.UtilsApp

/**
 * Application：初始化工具类，记录打开的页面以便 exitApp 一次关闭。
 */
class App : Application() {

    /**
     * Entries are not removed when a page is destroyed. Stale ones are dropped only on the next
     * addActivity call.
     */
    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        UtilsApp.init(this)
        Utils.init(this)
        // Net 每次请求都带上版本号
        PreferencesUtils.putString(this, "versionName", BuildConfig.VERSION_NAME)
    }

    fun addActivity(activity: Activity) {
        activities.removeAll { it.isFinishing || it.isDestroyed }
        activities.add(activity)
    }

    /**
     * 关闭所有页面；不结束进程。
     */
    fun exitApp() {
        // Skipping pages that are already finishing keeps finish from being called twice, for
        // example when the same page was added twice.
        activities.forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    companion object {
        @JvmField
        var instance: App? = null

        @JvmStatic
        fun getInstance(): App? = instance

        /**
         * Runs once when the App class is loaded, before onCreate, so every SmartRefreshLayout
         * created later gets the classic header and footer.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }
}
