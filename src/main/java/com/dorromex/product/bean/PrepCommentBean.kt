/*
 * Gson maps each JSON key named in @SerializedName onto a nullable string property here.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give a no-arg constructor, so keys missing from the JSON stay empty
 * strings, but an explicit JSON null still sets null.
 */
data class PrepCommentBean(
    @SerializedName("employerNickName")
    val employerNickName: String? = "",//string
    @SerializedName("employerMobile")
    val employerMobile: String? = "",//string
    @SerializedName("employerAvatar")
    val employerAvatar: String? = "",//string
    @SerializedName("serEndTime")
    val serEndTime: String? = "",//string
    @SerializedName("orderNum")
    val orderNum: String? ="",//string
    @SerializedName("serBeginTime")
    val serBeginTime: String? = "",//string
    @SerializedName("serviceNote")
    val serviceNote: String? = ""//string
)
