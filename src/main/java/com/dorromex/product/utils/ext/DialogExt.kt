package com.dorromex.product.utils.ext

import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 功能：对话框显示工具类
 */
class DialogExt { companion object{
        /**
         * Holds only the latest loading popup; a new one overwrites it without dismissing the old.
         */
        var loadingPopupView: LoadingPopupView? = null
} }
