/*
 * Lets the worker change their nickname: initData fills the input with the stored nickname, and
 * the title bar's save button posts the trimmed text with the login token. An empty entry is
 * stopped with a toast before any request; on success the stored user info takes the new name and
 * the screen closes.
 */
package com.dorromex.product.ui.mine.personInfo

import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.activity_edit_person_info.*
import kotlinx.android.synthetic.main.layout_titlebar.*

/**
 * 昵称
 */
class NickNameActivity : BaseKActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_edit_person_info
    }

    override fun initView() {
        head_title_tv.text = "更改昵称"
        tv_right.text = "保存"
        head_back_ly.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            editUserInfo()
        }
    }

    override fun initData() {
        val userInfo = LoginUtils.getUserInfo()
        et_password.setText(userInfo?.nickname)
    }

    /**
     * 提交修改的数据
     */
    private fun editUserInfo() {
        val nickName = et_password.text.toString().trim()
        if (nickName.isEmpty()){
            toast("请输入昵称")
            return
        }

        val params = LinkedHashMap<String, Any>()
        params["token"] = LoginUtils.getToken()
        params["nickName"] = nickName
        Net.post(mContext!!, UrlUtils.updateWorkerNickName, params, object : Net.Callback(mContext, true) {
            override fun onError(apiException: Throwable?) {
            }

            // The local copy changes only after the server accepts, so a failed request leaves the
            // stored nickname as it was; onError does nothing, so the screen stays open.
            override fun onSuccess(data: Any?, info: String?) {
                val userInfo = LoginUtils.getUserInfo()
                userInfo?.nickname = nickName
                LoginUtils.saveUserInfo(userInfo)
                finish()
            }
        })
    }

}
