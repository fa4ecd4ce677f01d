/*
 * Holds a worker's order summary parsed by Gson: overall totals, money and counts, plus a nested
 * Order list where each entry carries payment, employer, time, address and skill details for one
 * order.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson
 * starts from these defaults and keeps them for keys absent from the JSON, while an explicit JSON
 * null still gives null.
 */
data class WorkerOrderMasterListBean(
        @field:SerializedName("total")
        val total: Int? = 0,

        @field:SerializedName("orderMoney") val orderMoney: Double? = 0.0,
        @field:SerializedName("orderNumber") val orderNumber: Int? = 0,
        @field:SerializedName("orderList") val orderList: List<Order> = listOf(),
        @field:SerializedName("waitedOrderNumber") val waitedOrderNumber: Int? = 0
) {
    /**
     * The four skill fields have no annotation, so Gson matches them to JSON keys spelled exactly
     * like their property names.
     */
    data class Order(
            @field:SerializedName("feeTotal") val feeTotal: Double? = 0.0,//支付金额
            @field:SerializedName("employerNickName") val employerNickName: String? = "",//雇主名称
            @field:SerializedName("employerMobile") val employerMobile: String? = "",//雇主电话
            @field:SerializedName("employerAvatar") val employerAvatar: String? = "",//雇主头像
            @field:SerializedName("serEndTime") val serEndTime: String? = "",//订单结束时间
            @field:SerializedName("orderRemark") val orderRemark: String? = "",//订单备注
            @field:SerializedName("detailAddress") val detailAddress: String? = "",//订单地址
            @field:SerializedName("orderNum") val orderNum: String? = "",//订单编号
            @field:SerializedName("serBeginTime") val serBeginTime: String? = "",//订单开始时间
            val skillAvatar: String? = "",//特长头像
            val parentSkillName: String? = "",//特长父类名称
            val secondSkillName: String? = "",//特长二类名称
            val secondSkillId: Int? = 0//特长二类id
    )
}
