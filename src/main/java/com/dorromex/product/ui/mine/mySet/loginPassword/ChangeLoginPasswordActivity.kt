/*
 * Lets the user change the login password. initView attaches the lazily created presenter, sets
 * the title, finishes on the back area and wires the confirm button. Each tap reads the three
 * fields, validates them, then posts the token and passwords to UrlUtils.updateWorkerPwd through
 * Net.post directly, not through the presenter. On success it toasts the server message, calls
 * LoginUtils.logout and restarts at LoginActivity.
 */
package com.dorromex.product.ui.mine.mySet.loginPassword

import android.content.Intent
import android.widget.Toast
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.utils.LoginUtils
import com.talrozo.utils.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_change_login_password.*
import kotlinx.android.synthetic.main.layout_titlebar.*

/**
 *  修改登录密码
 */
class ChangeLoginPasswordActivity : BaseKActivity(), ChangeLoginPasswordContract.View {

    val mPresenter by lazy { ChangeLoginPasswordPresenter(mContext) }

    override fun layoutId() = R.layout.activity_change_login_password

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initData() {
    }
    override fun initView() {
        mPresenter.attachView(this)

        head_title_tv.text = "修改登录密码"

        head_back_ly.setOnClickListener {
            finish()
        }

        tvOk.clickWithTrigger {

            // Values are trimmed, so a field holding only spaces counts as empty, and spaces
            // around the new password are ignored when the two entries are compared.
            var oldPwd = etOldPwd.text.toString().trim()
            var newPwd = etNewPwd.text.toString().trim()
            var newPwd2 = etNewPwd2.text.toString().trim()

            // Checks stop at the first failure and run in this order: old password, then new
            // password, then the match.
            if (oldPwd.isEmpty()) {
                Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show()
                return@clickWithTrigger
            }
            if (newPwd.isEmpty()) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
                return@clickWithTrigger
            }
            if (newPwd != newPwd2) {
                Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show()
                return@clickWithTrigger
            }

            var map = HashMap<String, String>()
            map["token"] = LoginUtils.getToken()
            map["oldPwd"] = oldPwd
            map["newPwd"] = newPwd
            // confirmPwd is sent as well, even though the check above has already made it equal to
            // newPwd.
            map["confirmPwd"] = newPwd2

            Net.post(mContext!!, UrlUtils.updateWorkerPwd,
                map, object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?, info: String?) {
                        //跳转登录页
                        Toast.makeText(this@ChangeLoginPasswordActivity, info!!, Toast.LENGTH_SHORT).show()

                        LoginUtils.logout()
                        var intent = Intent(this@ChangeLoginPasswordActivity, LoginActivity::class.java)
                        // CLEAR_TASK with NEW_TASK empties the existing task before LoginActivity
                        // starts, so Back cannot return to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    override fun onError(apiException: Throwable?) {
                    }

                })
        }
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
