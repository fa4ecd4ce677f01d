/*
 * Holds one mutable string id, which starts out empty.
 */
package com.dorromex.product.ui.home

class HomeBean{
    var id = ""
}
