/*
 * Gson model holding one balance amount as a Double.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class BalanceBean(
    @SerializedName("balance")
    val balance: Double? = 0.0
)
