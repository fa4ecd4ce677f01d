/*
 * Gson parses a single JSON phone field into this, defaulting to empty.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class ServicePhoneBean(
    @SerializedName("phone")
    val phone: String? = ""
)
