/*
 * Gson model of the user record. Phone, nickname and the region fields are var, so screens can
 * edit a copy in place before saving it. Province, city and area are non-null Ints that default to
 * 0, while their names are nullable.
 */
package com.dorromex.product.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 师傅账号信息；登录、个人资料接口共用，Parcelable 以便第三方登录时传给绑定手机页。
 */
@Parcelize
data class UserBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("serviceAddress")
    val serviceAddress: String? = "",
    @SerializedName("checkStatus")
    val checkStatus: Int? = 0,
    @SerializedName("checkReason")
    val checkReason: String? = "",
    @SerializedName("province")
    var province: Int = 0,
    @SerializedName("provinceName")
    var provinceName: String? = "",
    @SerializedName("city")
    var city: Int = 0,
    @SerializedName("cityName")
    var cityName: String? = "",
    @SerializedName("area")
    var area: Int = 0,
    @SerializedName("areaName")
    var areaName: String? = "",
    @SerializedName("list")
    val list: List<SkillBean>? = listOf()
) : Parcelable {
    /**
     * Must be Parcelable as well, because it sits inside the list of a parcelized class. It pairs
     * a first-level skill name with a second-level one.
     */
    @Parcelize
    data class SkillBean(
        @SerializedName("firstSkillName")
        val firstSkillName: String? = "",
        @SerializedName("secondSkillName")
        val secondSkillName: String? = ""
    ) : Parcelable
}
