/*
 * Holds compile-time string constants used as keys, so every caller shares one spelling of each
 * key.
 */
package com.dorromex.product

/**

 *  介绍：常量类
 */
object Config {


    /** 需要退出登录时清空的sp数据标识 */
    const val logoutClearSP = "logoutClearSP"
    /** 不需要退出登录时清空的sp数据标识 */
    const val noClearSP = "noClearSP"

    /** token */
    const val kToken = "kToken"
    /** user */
    const val kUser = "kUser"


    const val kShowAgreementDialog="kShowAgreementDialog"


}
