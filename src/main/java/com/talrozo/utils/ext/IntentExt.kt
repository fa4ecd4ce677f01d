/*
 * Intent helpers: the reified startActivity overloads build an explicit intent for T and fill its
 * extras from key–value pairs, and getString reads a string extra with a fallback.
 */
package com.talrozo.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(this, T::class.java).fillIntentArguments(*params))
}

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(requireContext(), T::class.java).fillIntentArguments(*params))
}

/**
 * 按值的类型放入 extra；null 值放入空的 Serializable。
 */
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    // Branch order matters: String is tested before CharSequence, Bundle before Parcelable, and
    // Parcelable before Serializable, so a value matching several types goes to the most specific
    // putExtra. Any other type throws IllegalArgumentException, and pairs handled before it stay
    // on the intent.
    params.forEach { (key, value) ->
        when (value) {
            null -> putExtra(key, null as Serializable?)
            is String -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    // Returns the same intent so calls can chain.
    return this
}

/**
 * A missing key and a null string both give def, which is "" unless passed.
 */
fun Intent.getString(key: String, def: String = ""): String = getStringExtra(key) ?: def
