/*
 * Gson model for one region entry. A null name prints as an empty string rather than "null".
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * 省/市/区；toString 返回名称，供滚轮显示。
 */
data class CityBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("name")
    val name: String? = ""
) {
    override fun toString(): String = name ?: ""
}
