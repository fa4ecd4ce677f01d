/*
 * Shows the screen for recovering the payment password. initView attaches the activity to its
 * lazily created presenter, sets the title and finishes on the back area. onDestroy detaches the
 * presenter after the base teardown, and onFail hides the dialog before toasting the message.
 */
package com.dorromex.product.ui.mine.mySet.changePayPassword.zhaohuiPayPassword

import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import kotlinx.android.synthetic.main.activity_zhaohui_pay_password.*
import kotlinx.android.synthetic.main.layout_titlebar.*

/**
 * 找回支付密码
 */
class ZhaoHuiPayPasswordActivity : BaseKActivity(), ZhaoHuiPayPasswordContract.View {

    val mPresenter by lazy { ZhaoHuiPayPasswordPresenter(mContext) }

    override fun layoutId() = R.layout.activity_zhaohui_pay_password

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initData() {
    }

    override fun initView() {
        mPresenter.attachView(this)

        head_title_tv.text = "找回支付密码"

        head_back_ly.setOnClickListener {
            finish()
        }
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
