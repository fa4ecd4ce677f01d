/*
 * Single chat WebSocket that turns each incoming text frame into a Message and posts it on
 * LiveEventBus.
 */
package com.dorromex.product.utils

import com.dorromex.product.event.EventKey
import com.dorromex.product.ui.chat.Message
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 聊天长连接：收到的消息解析为 Message 后发到 "receiver_chat_message"。
 */
class WebSocketUtils private constructor() {

    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null

    fun initSocket(url: String) {
        // Closes any previous socket with the normal closure code, so calling initSocket again
        // keeps only one connection.
        webSocket?.close(1000, null)
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Malformed JSON is dropped. Blank text makes Gson return null, which also returns
                // without posting.
                val message = try {
                    Gson().fromJson(text, Message::class.java)
                } catch (e: JsonParseException) {
                    null
                } ?: return
                LiveEventBus.get(EventKey.RECEIVER_CHAT_MESSAGE, Message::class.java).post(message)
            }
        })
    }

    fun sendMessage(json: String) {
        // Does nothing before initSocket. The result of send is ignored.
        webSocket?.send(json)
    }

    companion object {
        private val sInstance = WebSocketUtils()

        fun getInstance(): WebSocketUtils = sInstance
    }
}
