/*
 * Holds a worker's certification record as Gson reads it: ID card number and photos, address with
 * coordinates stored as strings, and an emergency contact.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor: keys missing from the JSON
 * keep their defaults, but an explicit JSON null gives null.
 */
data class WorkerCerDataBean (
    @SerializedName("id")
    val id : Int? = 0,
    @SerializedName("workId")
    val workId : Int? = 0,
    @SerializedName("name")
    val name : String? = "",
    @SerializedName("detailAddress")
    val detailAddress : String? = "",
    @SerializedName("idCardNo")
    val idCardNo : String? = "",
    @SerializedName("longitude")
    val longitude : String? = "",
    @SerializedName("latitude")
    val latitude : String? = "",
    @SerializedName("idCardFront")
    val idCardFront : String? = "",
    @SerializedName("idCardBack")
    val idCardBack : String? = "",
    @SerializedName("idCardHand")
    val idCardHand : String? = "",
    @SerializedName("emergencyName")
    val emergencyName : String? = "",
    @SerializedName("emergencyPhone")
    val emergencyPhone : String? = ""
)
