/*
 * Gson reads a JSON reply's msg text and integer code into this class.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class SendMessageResult(
    @SerializedName("msg")
    val msg:String? = "",//string
    @SerializedName("code")
    val code:Int? = 0//integer(int32)
)
