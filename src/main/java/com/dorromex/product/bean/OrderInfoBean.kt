package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * 订单详情
 * @property pubInfo PubInfo?
 * @property customerCommentInfo CustomerCommentInfo?
 * @property orderInfo OrderInfo?
 * @property serviceInfo ServiceInfo?
 * @property workerCommentInfo WorkerCommentInfo?
 */
data class OrderInfoBean(
    @SerializedName("pubInfo")
    val pubInfo: PubInfo? = null,
    @SerializedName("customerCommentInfo")
    val customerCommentInfo: CustomerCommentInfo? = null,
    @SerializedName("orderInfo")
    val orderInfo: OrderInfo? = null,
    @SerializedName("serviceInfo")
    val serviceInfo: ServiceInfo? = null,
    @SerializedName("workerCommentInfo")
    val workerCommentInfo: WorkerCommentInfo? = null,
    val orderExtradeInfoList:MutableList<ExtradeInfoBean>
) {
    /**
     * 追加订单信息
     */
    data class ExtradeInfoBean(
        @SerializedName("id")
        val id:Int?,
        @SerializedName("orderMaterId")
        val orderMaterId:Int?,
        @SerializedName("orderNum")
        val orderNum:Any?,
        @SerializedName("userName")
        val userName:Any?,
        @SerializedName("workerName")
        val workerName:Any?,
        @SerializedName("mobile")
        val mobile:Any?,
        @SerializedName("extraOrderNum")
        val extraOrderNum:String?,
        @SerializedName("extraMoney")
        val extraMoney:Double?,
        @SerializedName("extraTitle")
        val extraTitle:String?,
        @SerializedName("img")
        val img:String?,
        @SerializedName("orderStatus")
        val orderStatus:String?,
        @SerializedName("payType")
        val payType:String?
    )
    /**
     * 基础信息
     * @property employerId Int?
     * @property employerNickName String?
     * @property employerMobile String?
     * @property employerAvatar String?
     */
    data class PubInfo(
        @SerializedName("employerId")
        val employerId: Int? = 0,
        @SerializedName("workerId")
        val workerId: Int? = 0,
        @SerializedName("employerNickName")
        val employerNickName: String? = "",
        @SerializedName("employerMobile")
        val employerMobile: String? = "",
        @SerializedName("employerAvatar")
        val employerAvatar: String? = ""
    )

    /**
     * 客户评价信息
     * @property commentImg List<String>
     * @property commentScore Int?
     * @property commentContent String?
     */
    data class CustomerCommentInfo(
        @SerializedName("commentImg")
        val commentImg: List<String> = emptyList(),
        @SerializedName("commentScore")
        val commentScore: Int? = 0,
        @SerializedName("commentContent")
        val commentContent: String? =""
    )

    /**
     * 订单信息
     * @property orderType String?
     * @property orderMoney Double?
     * @property feeTotal Double?
     * @property totalMoney Double?
     * @property customerCommentStatus Int?
     * @property payTime String?
     * @property orderNum String?
     * @property orderStatus Int?
     * @property workerCommentStatus Int?
     * @property visitMoney Double?
     * @property payType String?
     * @property createTime String?
     * @property customerComplainStatus Int?
     * @property couponMoney Double?
     * @property workerComplainStatus Int?
     */
    data class OrderInfo(
        @SerializedName("orderType")
        val orderType: String? = "",
        @SerializedName("orderMoney")
        val orderMoney: Double?=0.0,
        @SerializedName("feeTotal")
        val feeTotal: Double?=0.0,
        val totalMoney: Double?=0.0,
        @SerializedName("customerCommentStatus")
        val customerCommentStatus: Int?=0,
        @SerializedName("payTime")
        val payTime: String?="",
        @SerializedName("orderNum")
        val orderNum: String?="",
        @SerializedName("orderStatus")
        val orderStatus: Int?=0,
        @SerializedName("workerCommentStatus")
        val workerCommentStatus: Int?=0,
        @SerializedName("visitMoney")
        val visitMoney: Double?=0.0,
        @SerializedName("payType")
        val payType: String? = "",
        @SerializedName("createTime")
        val createTime: String?="",
        @SerializedName("customerComplainStatus")
        val customerComplainStatus: Int?=0,
        @SerializedName("couponMoney")
        val couponMoney: Double?=0.0,
        @SerializedName("workerComplainStatus")
        val workerComplainStatus: Int?=0
    )

    /**
     * 服务信息
     * @property orderMoney Double?
     * @property serEndTime String?
     * @property serviceAddress String?
     * @property serBeginTime String?
     * @property serviceNote String?
     * @property remarks String?
     * @property isAddress Int
     * @property destAddress String
     */
    data class ServiceInfo(
        @SerializedName("orderMoney")
        val orderMoney: Double?=0.0,
        @SerializedName("serEndTime")
        val serEndTime: String? = "",
        @SerializedName("serviceAddress")
        val serviceAddress: String? = "",
        @SerializedName("serBeginTime")
        val serBeginTime: String? = "",
        @SerializedName("serviceNote")
        val serviceNote: String? = "",
        @SerializedName("remarks")
        val remarks: String? = "",
        val isAddress: Int=0,
        val destAddress: String=""
    )

    /**
     * 工人评论
     * @property commentImg List<String>
     * @property commentScore Int?
     * @property commentContent String?
     */
    data class WorkerCommentInfo(
        @SerializedName("commentImg")
        val commentImg: List<String> = emptyList(),
        @SerializedName("commentScore")
        val commentScore: Int? = 0,
        @SerializedName("commentContent")
        val commentContent: String? =""
    )
}
