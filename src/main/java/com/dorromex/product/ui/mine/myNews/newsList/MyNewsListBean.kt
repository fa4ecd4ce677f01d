/*
 * A class holding one id string that defaults to empty.
 */
package com.dorromex.product.ui.mine.myNews.newsList

class MyNewsListBean {

    var id: String = ""
}
