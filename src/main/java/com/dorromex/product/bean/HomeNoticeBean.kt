/*
 * Gson model holding one notice text.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class HomeNoticeBean(
    @SerializedName("content")
    val content: String? = ""
)
