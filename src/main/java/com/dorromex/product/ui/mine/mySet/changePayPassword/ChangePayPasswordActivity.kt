/*
 * Shows the change-payment-password screen. initView attaches the activity to its lazily created
 * presenter, sets the title, finishes on the back area and opens ZhaoHuiPayPasswordActivity from
 * the forget-password link. onDestroy detaches the presenter after the base teardown, and onFail
 * hides the dialog before toasting the message.
 */
package com.dorromex.product.ui.mine.mySet.changePayPassword

import android.content.Intent
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.mine.mySet.changePayPassword.zhaohuiPayPassword.ZhaoHuiPayPasswordActivity
import kotlinx.android.synthetic.main.activity_change_pay_password.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class ChangePayPasswordActivity : BaseKActivity(), ChangePayPasswordContract.View {
    val mPresenter by lazy { ChangePayPasswordPresenter(mContext) }

    override fun layoutId() = R.layout.activity_change_pay_password

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initData() {
    }

    override fun initView() {
        mPresenter.attachView(this)

        head_title_tv.text = "修改支付密码"

        head_back_ly.setOnClickListener {
            finish()
        }

        //忘记密码
        click_forget_password.setOnClickListener {
            // Opens the recovery screen on top, so this screen stays in the back stack beneath it.
            var intent = Intent(mContext, ZhaoHuiPayPasswordActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
