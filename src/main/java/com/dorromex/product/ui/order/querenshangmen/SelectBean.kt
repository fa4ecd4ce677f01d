/*
 * Mutable holder with four string fields that start empty, a count that starts at 0 and a flag
 * that starts false.
 */
package com.dorromex.product.ui.order.querenshangmen

class SelectBean {
    var select : String = ""
    var id : String = ""
    var thumbnail : String = ""
    var imUrl : String = ""
    var count : Int = 0
    var is_add : Boolean = false
}
