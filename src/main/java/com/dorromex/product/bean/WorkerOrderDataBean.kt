/*
 * Carries a worker's order count, order money and number of waiting orders, as Gson reads them
 * from JSON.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class WorkerOrderDataBean(
    @SerializedName("orderNumber")
    val orderNumber : Int? = 0,
    @SerializedName("orderMoney")
    val orderMoney : Double? = 0.0,
    @SerializedName("waitedOrderNumber")
    val waitedOrderNumber : Int? = 0
)
