/*
 * Describes a chat list response for Gson. The outer object holds a total, a user type and both
 * participants' ids, names and avatars. Each entry of the nested list is one ChatBean message.
 */
package com.dorromex.product.ui.chat

import com.google.gson.annotations.SerializedName

data class ChatListBean(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("userType")
    val userType: Int?,
    val userName: String?,
    val workerName: String?,
    val userAvatar: String?,
    val workerAvatar: String?,
    val workerId: Int?,
    val userId: Int?,
    @SerializedName("list")
    val list: List<ChatBean>?,
) {
    /**
     * One message with its order, sender details, content, type and time.
     */
    data class ChatBean(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("orderId")
        val orderId: Int?,
        @SerializedName("workerId")
        val workerId: Int?,
        @SerializedName("workerName")
        val workerName: String?,
        @SerializedName("workerAvatar")
        val workerAvatar: String?,
        @SerializedName("userId")
        val userId: Int?,
        @SerializedName("userName")
        val userName: String?,
        @SerializedName("userAvatar")
        val userAvatar: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("msgType")
        val msgType: Int?,
        @SerializedName("userType")
        val userType: Int?,
        @SerializedName("appTime")
        val appTime: Long?,
    )
}
