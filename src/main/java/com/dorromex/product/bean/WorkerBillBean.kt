/*
 * Models a bill list response that Gson reads: a total count and a list of entries, with each
 * field bound to its JSON key through @SerializedName.
 */
package com.dorromex.product.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class WorkerBillBean (
    @SerializedName("total")
    val total : Int? = 0,
    @SerializedName("list")
    val list : List<BillBean> = listOf()
    ){
    @Parcelize
    data class BillBean(
        @SerializedName("id")
        val id : Int? = 0,
        @SerializedName("workerId")
        val workerId : Int? = 0,
        @SerializedName("orderNum")
        val orderNum : String? = "",
        @SerializedName("amount")
        val amount : Double? = 0.0,
        @SerializedName("operTime")
        val operTime : String? = "",
        @SerializedName("balance")
        val balance : Double? = 0.0,
        @SerializedName("operType")
        val operType : Int? = 0,
        //货款支出状态：0-无，1-平台，2-线下
        val operStatus : Int? = 0
    ) : Parcelable {
    }
}
