/*
 * Gson model holding one area id.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class LocationBean(
    @SerializedName("areaId")
    val areaId: Int? = 0
)
