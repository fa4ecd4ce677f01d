/*
 * Gson model for a paged account response, where total carries an overall count and list holds
 * Account entries. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, and keys missing from the JSON keep those empty or zero values.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class AccountListBean(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("list")
    val list: List<Account>? = listOf()
) {
    data class Account(
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("userId")
        val userId: Int? = 0,
        @SerializedName("realName")
        val realName: String? = "",
        @SerializedName("alipay")
        val alipay: String? = "",
        @SerializedName("wechat")
        val wechat: String? = "",
        @SerializedName("openid")
        val openid: String? = "",
        @SerializedName("unionid")
        val unionid: String? = "",
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("status")
        val status: String? = ""
    )
}
