/*
 * Holds a choice flag, a title and two image strings, defaulting false or empty.
 */
package com.dorromex.product.ui.mine.shanchangjineng

class ShanChangJiNengLeftBean {
    var is_choose:Boolean = false
    var title:String = ""
    var default_image:String = ""
    var selected_image:String = ""
}
