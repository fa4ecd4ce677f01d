/*
 * Keeps the logged-in user, as JSON, and the auth token in one shared-preferences store named by
 * Config.logoutClearSP, and reads them back. Login state depends only on whether a user can be
 * read back. Logout wipes that whole store.
 */
package com.dorromex.product.bean

import com.dorromex.product.Config
import com.dorromex.product.utils.utilcode.SPUtils
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.toJson

/**
 * 用户存储、token存储
 */
object AccountUtils {

    fun saveUser(userBean: UserBean) {
        // Serialised to JSON here so getUser can rebuild the same UserBean through Gson.
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kUser, userBean.toJson())
    }

    fun saveToken(token: String) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kToken, token)
    }

    fun getUser(): UserBean? {
        val json: String = SPUtils.getInstance(Config.logoutClearSP).getString(Config.kUser)
        return GsonUtils.INSTANCE.fromJson(json, UserBean::class.java)
    }

    fun getToken(): String {
        return SPUtils.getInstance(Config.logoutClearSP).getString(Config.kToken)
    }

    fun isLogin(): Boolean {
        // The token is not checked, so a saved token without a saved user still counts as logged
        // out.
        return getUser() != null
    }

    /**
     * 退出登录
     */
    fun logout() {
        SPUtils.getInstance(Config.logoutClearSP).clear()
    }
}
