/*
 * Process-wide key–value store on one private preferences file. The single instance is created
 * lazily on the first get, and each access looks the preferences up again through the context
 * imported from the ext package.
 */
package com.talrozo.utils.store

import android.content.Context
import android.content.SharedPreferences
import com.talrozo.utils.ext.context

/**
 * 基于 SharedPreferences 的简单存储，Context 取自 UtilsApp。
 */
class SPUtils private constructor() {
    private val sp: SharedPreferences
        get() = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    companion object {
        private const val SP_NAME = "talrozo_sp"
        private val instance by lazy { SPUtils() }

        @JvmStatic
        fun get(): SPUtils = instance
    }
}
