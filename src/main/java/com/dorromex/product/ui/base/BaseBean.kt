/*
 * List item data carrying only a mutable string id, empty by default.
 */
package com.dorromex.product.ui.base

class BaseBean {
    var id : String = ""
}
