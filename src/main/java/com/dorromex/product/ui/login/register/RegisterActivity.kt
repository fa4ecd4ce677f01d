/*
 * Registration screen that connects its form fields to RegisterPresenter and reacts to the
 * presenter's callbacks. initView attaches the view, builds a 60-second countdown for the
 * send-code button and sets the click handlers. The countdown starts only after the presenter
 * reports code 200. The countdown's own label also blocks repeated sends while it runs. onDestroy
 * detaches the presenter and cancels the timer, so initView must have run before it.
 */
package com.dorromex.product.ui.login.register

import android.os.CountDownTimer
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.bean.UserBean
import com.dorromex.product.ui.AgreementActivity
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class RegisterActivity : BaseKActivity(), RegisterContract.View {

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    // Lazy, so the presenter is created on first access, which is the attachView call in initView.
    val mPresenter by lazy { RegisterPresenter(mContext) }

    var timer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        timer!!.cancel()
    }

    override fun initView() {

        mPresenter.attachView(this)

        head_title_tv.text = "注册"
        head_back_ly.setOnClickListener { finish() }
        // Runs 60 000 ms and ticks every 1000 ms. Integer division shows whole seconds: with 42
        // 500 ms left, the label shows 42.
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {

            override fun onFinish() {
                tv_send.text = "重新获取"
                tv_send.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_send.isClickable = false
                tv_send.text = "还剩" + millisUntilFinished / 1000 + "秒"
            }
        }

        tv_banquan.setOnClickListener {
            AgreementActivity.launch(this,1)
        }
        tv_yisi.setOnClickListener {
            AgreementActivity.launch(this,7)
        }

        tv_send.setOnClickListener {

            if (et_mobile.text.toString().isEmpty()) {
                showToast(et_mobile.hint.toString())
                return@setOnClickListener
            }
            // The countdown label contains this character, so taps during the countdown are
            // ignored.
            if (tv_send.text.toString().contains("秒")) {
                return@setOnClickListener
            }
            // The type string is sent by the presenter as msgCode.
            mPresenter.smsCode(et_mobile.text.toString(),"work_register")
        }


        // Fields are trimmed here, but validation happens in the presenter or on the server.
        tv_submit.setOnClickListener {
            mPresenter.register(
                    et_mobile.text.toString().trim(),
                    et_code.text.toString().trim(),
                    et_password.text.toString().trim(),
                    et_password_confirm.text.toString().trim(),
                    et_invite_code.text.toString().trim()
            )
        }

    }

    override fun initData() {

    }

    override fun onCodeSuccess(info: SendMessageResult) {
        toast(info.msg!!)
        // Any result other than a non-null 200 shows the message but leaves the button usable
        // without a countdown.
        if (info.code!=null&&info.code==200){
            timer!!.start()
        }
    }

    override fun onCodeError(info: String) {
        hideDialog()
        showToast(info)
    }

    override fun onRegisterSuccess(bean: UserBean) {
        toast("注册成功")
        finish()
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }
}
