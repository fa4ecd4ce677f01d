/*
 * Holds one account id as a string, empty by default.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli

class ZhangHuGuanLiBean {

    var id: String = ""
}
