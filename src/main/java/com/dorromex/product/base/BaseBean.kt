package com.dorromex.product.base

import com.google.gson.annotations.SerializedName

/**
 * 接口返回的外层结构 {code, msg, data}；msg 读入 info。
 */
data class BaseBean<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val info: String? = null,
    @SerializedName("data")
    val data: T? = null
)
