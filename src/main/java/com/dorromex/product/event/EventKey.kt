package com.dorromex.product.event

/**
 * Each value is an event channel name; senders and receivers must use the identical string.
 */
object EventKey {
    //发送 接受 聊天消息
    const val RECEIVER_CHAT_MESSAGE = "receiver_chat_message"

    const val BIND_ALIPAY_ACCOUNT = "bind_alipay_account"

    //订单 操作 事件
    const val ORDER_OPTIONS = "ORDER_OPTIONS"

    //抢单页 选择城市事件
    const val HOME_CHOOSE_CITY_EVENT = "home_choose_city_event"

    //抢单页 抢单成功 事件
    const val GRAB_ORDER_EVENT = "GRAB_ORDER_EVENT"

    //刷新抢单页数据
    const val REFRESH_GRAB_ORDER = "refresh_grab_order"

}
