/*
 * Reads and writes string values in a private SharedPreferences file named from the package.
 */
package com.dorromex.product.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 默认 SharedPreferences（包名_preferences）的读写。
 */
object PreferencesUtils {

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The elvis fallback guarantees a non-null result.
     */
    fun getString(context: Context, key: String, def: String): String = sp(context).getString(key, def) ?: def

    fun putString(context: Context, key: String, value: String) {
        // apply commits in memory at once and writes to disk asynchronously.
        sp(context).edit().putString(key, value).apply()
    }
}
