/*
 * Runs the forgot-password screen. The user enters a mobile number, requests an SMS code, then
 * submits the code with a new password and its confirmation. Clicks go to the presenter, which
 * calls back onCodeSuccess, onCodeError, onChangePwdSuccess or onFail. A 60-second countdown on
 * the send button starts only after the code request returns code 200. The presenter is attached
 * in initView and detached in onDestroy, where the timer is also cancelled.
 */
package com.dorromex.product.ui.login.forgetPsw

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.SendMessageResult
import com.talrozo.utils.ext.toast

class ForgetPswActivity : BaseKActivity(), ForgetPswContract.View {

    /**
     * Created in initView and started in onCodeSuccess. Both onCodeSuccess and onDestroy
     * dereference it with !!, so initView must run first.
     */
    var timer: CountDownTimer?=null
    /**
     * Lazy, so the presenter is first built in initView with the activity's context.
     */
    val mPresenter: ForgetPswPresenter by lazy {
        ForgetPswPresenter(mContext)
    }


    override fun layoutId(): Int {
        return R.layout.activity_forget_psw
    }



    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        timer!!.cancel()
    }

    override fun initView() {
        mPresenter.attachView(this)


        findViewById<TextView>(R.id.head_title_tv).text = "忘记密码"
        //返回
        findViewById<ImageView>(R.id.head_back_ly).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Runs 60000 ms in total, ticking every 1000 ms. Each tick shows the whole seconds left;
        // for example, 59999 ms / 1000 = 59.
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tv_send).isClickable = false
                findViewById<TextView>(R.id.tv_send).text =
                    "还剩" + millisUntilFinished / 1000 + "秒"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_send).text = "重新获取"
                findViewById<TextView>(R.id.tv_send).isClickable = true
            }
        }

        //发送验证码
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // An empty mobile field shows the field's hint as the toast and sends nothing.
            if (findViewById<EditText>(R.id.et_mobile).text.toString().isEmpty()) {
                showToast(findViewById<EditText>(R.id.et_mobile).hint.toString())
                return@setOnClickListener
            }
            // While the countdown runs, the button text holds the seconds character, so this check
            // blocks a repeat request.
            if (findViewById<TextView>(R.id.tv_send).text.toString().contains("秒")) {
                return@setOnClickListener
            }
            mPresenter.smsCode(
                findViewById<EditText>(R.id.et_mobile).text.toString(),
                "work_forget"
            )
        }

        //提交
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // All four fields are trimmed and passed on as they are; nothing here checks them.
                mPresenter.changePwd(
                    findViewById<EditText>(R.id.et_mobile).text.toString().trim(),
                    findViewById<EditText>(R.id.et_code).text.toString().trim(),
                    findViewById<EditText>(R.id.et_password).text.toString().trim(),
                    findViewById<EditText>(R.id.et_password_confirm).text.toString().trim()
                )
            }
        })

    }

    override fun initData() {

    }



    override fun onCodeSuccess(info: SendMessageResult) {
        info.msg!!.toast()
        // Only code 200 starts the countdown. Other codes only show the message.
        if (info.code == 200) {
            timer!!.start()
        }
    }

    override fun onCodeError(info: String) {
        // Closes the loading dialog first, then shows the error text.
        hideDialog()
        showToast(info)
    }

    override fun onChangePwdSuccess(info: String) {
        "密码找回成功".toast()
        finish()
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg) }
}
