/*
 * Holds a parsed order-list response for Gson: an outer object with a count and a list of entries,
 * each entry carrying one order's people, address, coordinates, money, times and status codes as
 * nullable values.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can
 * start from these defaults, and keys missing from the JSON keep them. An explicit JSON null still
 * overwrites a default, so both total and list, and each list element, must be null-checked.
 * Nothing here ties total to the size of list.
 */
data class OrderListBean(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("list")
    val list: List<OrderList?>? = listOf()
) {
    /**
     * totalMoney has no SerializedName, so under Gson's default naming it is read from the key
     * totalMoney. orderStatus is the only var, so it can be changed in place after parsing, which
     * also changes equals and hashCode. Coordinates arrive as strings and must be parsed before
     * numeric use.
     */
    data class OrderList(
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("orderNum")
        val orderNum: String? = "",
        @SerializedName("serviceNote")
        val serviceNote: String? = "",
        @SerializedName("serviceAddress")
        val serviceAddress: String? = "",
        @SerializedName("longitude")
        val longitude: String? = "",
        @SerializedName("latitude")
        val latitude: String? = "",
        @SerializedName("employerId")
        val employerId: Int? = 0,
        @SerializedName("employerNickName")
        val employerNickName: String? = "",
        @SerializedName("employerAvatar")
        val employerAvatar: String? = "",
        @SerializedName("employerMobile")
        val employerMobile: String? = "",
        @SerializedName("workerId")
        val workerId: Int? = 0,
        @SerializedName("taskOrderTime")
        val taskOrderTime: String? = "",
        @SerializedName("nickname")
        val nickname: String? = "",
        @SerializedName("avatar")
        val avatar: String? = "",
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("visitMoney")
        val visitMoney: Double? = 0.0,
        @SerializedName("feeTotal")
        val feeTotal: Double? = 0.0,
        val totalMoney: Double? = 0.0,
        @SerializedName("serBeginTime")
        val serBeginTime: String? = "",
        @SerializedName("serEndTime")
        val serEndTime: String? = "",
        @SerializedName("remarks")
        val remarks: String? = "",
        @SerializedName("extraDescribe")
        val extraDescribe: String? = "",
        @SerializedName("orderStatus")
        var orderStatus: Int? = 0,
        @SerializedName("customerCommentStatus")
        val customerCommentStatus: Int? = 0,
        @SerializedName("workerCommentStatus")
        val workerCommentStatus: Int? = 0,
        @SerializedName("customerComplainStatus")
        val customerComplainStatus: Int? = 0,
        @SerializedName("workerComplainStatus")
        val workerComplainStatus: Int? = 0,
        @SerializedName("payType")
        val payType: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("updateTime")
        val updateTime: String? = ""
    )
}
