/*
 * Holds one mutable string id, empty until assigned.
 */
package com.dorromex.product.ui.mine.shanchangjineng

class ShanChangJiNengBean {
    var id: String = ""
}
