package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * 提现支付宝账号。
 */
data class BindAliPayAccountBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("alipay")
    val alipay: String? = "",
    @SerializedName("realName")
    val realName: String? = "",
    @SerializedName("phone")
    val phone: String? = ""
)
