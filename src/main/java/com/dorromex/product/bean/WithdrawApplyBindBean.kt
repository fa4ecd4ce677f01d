/*
 * Holds the withdrawal binding data Gson reads from the server: real name, Alipay and WeChat
 * identifiers, and the bindalipay/bindwechat integer flags. No parameter has a default, so missing
 * JSON keys leave fields null.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class WithdrawApplyBindBean(
    @SerializedName("message")
    val message: String?,
    @SerializedName("realName")
    val realName: String?,
    @SerializedName("alipay")
    val alipay: String?,
    @SerializedName("bindwechat")
    val bindwechat: Int?,
    @SerializedName("bindalipay")
    val bindalipay: Int?,
    @SerializedName("unionId")
    val unionId: String?,
    @SerializedName("openId")
    val openId: String?,
    @SerializedName("wechat")
    val wechat: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: Int?
)
