/*
 * Shows the phone-number binding screen, whose confirm button only opens ZhengJianRenZhengActivity
 * and makes no presenter call. The presenter is attached in initView and detached in onDestroy.
 * onFail hides the dialog and shows the message as a toast.
 */
package com.dorromex.product.ui.login.register.bangdingMobile

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity

/**
 * 绑定手机号
 */
class BangDingMobileActivity : BaseKActivity(), BangDingMobileContract.View {

    /**
     * Lazy, so the first access, attachView in initView, builds it.
     */
    val mPresenter by lazy { BangDingMobilePresenter(mContext) }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initView() {
        mPresenter.attachView(this@BangDingMobileActivity)
        findViewById<TextView>(R.id.head_title_tv).text = "绑定手机号"
        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener { finish() }
        clickListener()

    }

    override fun initData() {
    }

    private fun clickListener() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            startActivity(Intent(mContext, ZhengJianRenZhengActivity::class.java))
        }
    }

    override fun layoutId() = R.layout.activity_bangding_mobile

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
