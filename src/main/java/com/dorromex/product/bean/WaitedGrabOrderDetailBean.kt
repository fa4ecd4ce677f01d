/*
 * Describes the detail payload of an order waiting to be grabbed, as Gson reads it: customer info,
 * service info and the service time window, each in a nested class. Because every constructor
 * parameter has a default, Kotlin emits a no-argument constructor, so keys absent from the JSON
 * keep these defaults, while an explicit JSON null still yields null.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class WaitedGrabOrderDetailBean(
    @SerializedName("pubInfo")
    val pubInfo: PubInfo? = PubInfo(),
    @SerializedName("serviceInfo")
    val serviceInfo: ServiceInfo? = ServiceInfo(),
    @SerializedName("serviceTime")
    val serviceTime: ServiceTime? = ServiceTime()
) {
    data class PubInfo(
        @SerializedName("customerNickName")
        val customerNickName: String? = "",
        @SerializedName("customerAvatar")
        val customerAvatar: String? = "",
        @SerializedName("customerMobile")
        val customerMobile: String? = ""
    )

    data class ServiceInfo(
        @SerializedName("orderMoney")
        val orderMoney: Double? = 0.00,
        @SerializedName("orderRemark")
        val orderRemark: String? = "",
        @SerializedName("serviceAddress")
        val serviceAddress: String? = "",
        @SerializedName("serviceNote")
        val serviceNote: String? = "",
        val skillAvatar: String? = "",
        val parentSkillName: String? = "",
        val secondSkillName: String? = "",
        val parentSkillId: Int? = 0,
        val secondSkillId: Int? = 0,
        val isAddress: Int = 0,
        val destAddress: String = ""
    )

    data class ServiceTime(
        @SerializedName("serEndTime")
        val serEndTime: String? = "",
        @SerializedName("serBeginTime")
        val serBeginTime: String? = ""
    )
}
