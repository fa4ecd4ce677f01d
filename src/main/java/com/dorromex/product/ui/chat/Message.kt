/*
 * Holds one chat message with non-null fields, unlike the nullable ChatBean read from JSON.
 */
package com.dorromex.product.ui.chat

data class Message(
    val userId: Int,
    val workerId: Int,
    val workerName: String,
    val workerAvatar: String,
    val userName: String,
    val userAvatar: String,
    val msgType: Int,
    val userType: Int,
    val content: String,
    val orderNum: String,
)
