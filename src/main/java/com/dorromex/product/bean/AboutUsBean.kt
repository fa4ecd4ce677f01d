/*
 * Gson-mapped holder for an about page's logo image and its text content.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class AboutUsBean(
    @SerializedName("imageLogo")
    val imageLogo: String? = "",
    @SerializedName("content")
    val content: String? = ""
)
