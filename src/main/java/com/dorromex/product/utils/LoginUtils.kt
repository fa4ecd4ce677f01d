/*
 * Single entry point for session data and consent flags. Token, user and login state are passed
 * through to AccountUtils. Privacy and location consent are read and written under fixed keys in a
 * separate store named by Config.noClearSP.
 */
package com.dorromex.product.utils

import com.dorromex.product.Config
import com.dorromex.product.bean.AccountUtils
import com.dorromex.product.bean.UserBean
import com.dorromex.product.utils.utilcode.SPUtils

/**
 * 登录信息（存于 AccountUtils，退出登录清空）和隐私/定位授权标记（存于 noClearSP，退出登录保留）。
 */
object LoginUtils {

    private const val kPrivateAccept = "kPrivateAccept"
    private const val kGpsAccept = "kGpsAccept"

    fun getToken(): String = AccountUtils.getToken()

    /**
     * Renames the JVM getter. Otherwise the property's getToken would clash with the getToken
     * function.
     */
    @get:JvmName("tokenValue")
    val token: String
        get() = getToken()

    fun getUserInfo(): UserBean? = AccountUtils.getUser()

    fun saveUserInfo(user: UserBean?) {
        // A null user is ignored and the stored user is kept.
        if (user != null) AccountUtils.saveUser(user)
    }

    fun saveToken(token: String) = AccountUtils.saveToken(token)

    fun isLogin(): Boolean = AccountUtils.isLogin()

    fun logout() = AccountUtils.logout()

    /**
     * Reads from the noClearSP store, not the account store, so logout does not reset the flag.
     */
    fun isPrivateAccept(): Boolean = SPUtils.getInstance(Config.noClearSP).getBoolean(kPrivateAccept)

    fun setPrivateAccept(accept: Boolean) = SPUtils.getInstance(Config.noClearSP).put(kPrivateAccept, accept)

    fun isGpsAccept(): Boolean = SPUtils.getInstance(Config.noClearSP).getBoolean(kGpsAccept)

    fun setGpsAccept(accept: Boolean) = SPUtils.getInstance(Config.noClearSP).put(kGpsAccept, accept)
}
