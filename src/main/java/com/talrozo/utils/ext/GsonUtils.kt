/*
 * Holds one Gson, built on first access to INSTANCE, then shared.
 */
package com.talrozo.utils.ext

import com.google.gson.Gson

object GsonUtils {
    val INSTANCE: Gson by lazy { Gson() }
}
