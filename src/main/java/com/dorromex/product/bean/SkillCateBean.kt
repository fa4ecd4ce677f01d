/*
 * Models a skill category and its sub-skills as read from JSON by Gson, with each key bound
 * through SerializedName and a mutable isChecked flag for selection state.
 */
package com.dorromex.product.bean

import com.google.gson.annotations.SerializedName

/**
 * childMap defaults to an empty list and is not nullable, while every other field except isChecked
 * may be null.
 */
data class SkillCateBean(
        @SerializedName("skillName")
        val skillName: String? = "",
        @SerializedName("skillImg")
        val skillImg: String? = "",
        @SerializedName("skillImgDefault")
        val skillImgDefault: String? = "",
        @SerializedName("childMap")
        val childMap: List<ChildMap> = listOf(),
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("isCert")
        val isCert: Int? = 0,
        var isChecked: Boolean = false
) {
    /**
     * Unlike the outer type, checkStatus and refuseReason have no defaults, so both must be passed
     * when built in Kotlin.
     */
    data class ChildMap(
            @SerializedName("skillName")
            val skillName: String? = "",
            @SerializedName("skillImg")
            val skillImg: String? = "",
            @SerializedName("skillImgDefault")
            val skillImgDefault: String? = "",
            @SerializedName("hasCerted")
            val hasCerted: Int? = 0,
            @SerializedName("id")
            val id: Int? = 0,
            @SerializedName("parentId")
            val parentId: Int? = 0,
            @SerializedName("isCert")
            val isCert: Int? = 0,
            val checkStatus: Int,
            val refuseReason: String,
            var isChecked: Boolean = false
    )
}
