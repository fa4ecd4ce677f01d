/*
 * Gson fills these nullable properties from JSON, with the integer identifiers and status
 * defaulting to 0 and the text and image fields defaulting to empty strings.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

data class QueryCerfiInfoBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("workerId")
    val workerId: Int? = 0,
    @SerializedName("workerSkillsId")
    val workerSkillsId: Int? = 0,
    @SerializedName("checkStatus")
    val checkStatus: Int? = 0,//    认证状态
    @SerializedName("refuseReason")
    val refuseReason: String? = "",//    拒绝原因
    val skillsName: String? = "",//	  技能
    @SerializedName("bothIdPositive")
    val bothIdPositive: String? = "",//正面
    @SerializedName("bothIdReverse")
    val bothIdReverse: String? = "",//反面
    @SerializedName("bothIdHand")
    val bothIdHand: String? = "",//手持
    @SerializedName("drivingPositive")
    val drivingPositive: String? = "",//正面
    @SerializedName("drivingReverse")
    val drivingReverse: String? = "",//反面
    @SerializedName("vehicleLicensePositive")
    val vehicleLicensePositive: String? = "",//正面
    @SerializedName("vehicleLicenseReverse")
    val vehicleLicenseReverse: String? = "",//反面
    @SerializedName("qualificationCertificatePositive")
    val qualificationCertificatePositive: String? = "",//正面
    @SerializedName("qualificationCertificateReverse")
    val qualificationCertificateReverse: String? = "",//反面
    @SerializedName("roadTransportCertificatePositive")
    val roadTransportCertificatePositive: String? = "",//正面
    @SerializedName("roadTransportCertificateReverse")
    val roadTransportCertificateReverse: String? = "",//反面
)
