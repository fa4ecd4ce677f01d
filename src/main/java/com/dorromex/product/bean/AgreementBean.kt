/*
 * Gson model for a document with a title and body text.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class AgreementBean(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("content")
    val content: String? = ""
)
