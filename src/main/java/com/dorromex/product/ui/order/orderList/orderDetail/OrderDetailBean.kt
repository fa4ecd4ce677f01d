/*
 * Holds an order identifier, which starts as an empty string.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

class OrderDetailBean {
    var id: String
            = ""
}
