/*
 * Gson model for a message list response. An absent list defaults to an empty list.
 */
package com.dorromex.product.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class MessageListBean(
    @SerializedName("list")
    val list: List<Message>? = listOf()
) {
    /**
     * Only Message is Parcelable, so a single entry can go into an Intent or Bundle, but the
     * wrapper cannot.
     */
    @Parcelize
    data class Message(
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("appTime")
        val appTime: String? = ""
    ) : Parcelable
}
