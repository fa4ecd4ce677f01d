package com.talrozo.utils

import android.app.Application

/**
 * 保存 Application，供 ext 中的 context/application 使用；须在 Application.onCreate 中 init。
 */
object UtilsApp {
    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app
}
