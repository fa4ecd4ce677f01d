/*
 * Screen that only sets up its title bar: initView attaches the presenter to this view, sets the
 * title text and makes the back area finish the activity.
 */
package com.dorromex.product.ui.mine.mySet.setPayPassword

import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import kotlinx.android.synthetic.main.activity_set_pay_password.*
import kotlinx.android.synthetic.main.layout_titlebar.*

/**
 *Desc : 设置支付密码
 *
 */
class SetPayPasswordActivity : BaseKActivity(), SetPayPasswordContract.View {

    val mPresenter by lazy { SetPayPasswordPresenter(mContext) }

    override fun layoutId(): Int = R.layout.activity_set_pay_password

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initView.
        mPresenter.detachView()
    }

    override fun initData() {
    }

    override fun initView() {
        mPresenter.attachView(this)

        head_title_tv.text = "设置支付密码"
        head_back_ly.setOnClickListener { finish() }
    }

    // Hides any loading dialog before the failure message is shown as a toast.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
