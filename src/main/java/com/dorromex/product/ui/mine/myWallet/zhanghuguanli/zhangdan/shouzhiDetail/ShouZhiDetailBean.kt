/*
 * Holds a single string id, empty by default.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail

class ShouZhiDetailBean (
    var id:String = ""
)
