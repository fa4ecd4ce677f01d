/*
 * A title and detail pair, each starting as an empty string.
 */
package com.dorromex.product.ui.order.orderList.orderDetail

class OrderDetailItemBean {
    var title:String=""
    var detail:String=""
}
