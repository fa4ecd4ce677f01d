/*
 * Screen for binding an Alipay account or editing an existing one: a phone number, SMS code,
 * account number and real name are sent to the server, and the result can be passed back to the
 * caller. initView reads the "id" and "isChoose" extras, attaches the presenter, and wires the
 * countdown and the two buttons. initData then loads an existing record when id is positive, so it
 * depends on id having been read first. The send button requests an SMS code and locks itself for
 * a 60-second countdown. The confirm button submits the form and closes the screen on success.
 * onDestroy detaches the presenter and cancels the timer.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu

import android.os.CountDownTimer
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.BindAliPayAccountBean
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.event.EventKey
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import kotlinx.android.synthetic.main.activity_bind_zhanghu.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class BindZhangHuActivity : BaseKActivity(), BindZhangHuContract.View {

    // Created on first use; it is attached in initView and detached in onDestroy.
    val mPresenter: BindZhangHuPresenter by lazy {
        BindZhangHuPresenter(mContext)
    }

    // Stays -1 when the extra is missing; any value above zero means an existing record, which is
    // loaded in initData and sent back as "id" on submit.
    var id = -1

    // Set only from the detail reply in getBindAlipayAccount; it stays null until then, or if that
    // reply had no data.
    private var accountBean: BindAliPayAccountBean? = null

    override fun layoutId(): Int {
        return R.layout.activity_bind_zhanghu
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in initView so the presenter no longer refers to this
        // activity, and stops a running countdown.
        mPresenter.detachView()
        timer?.cancel()
    }

    // Defaults to true when the extra is missing; when true, a successful submit posts its result
    // on BIND_ALIPAY_ACCOUNT.
    var isChoose = true

    override fun initView() {
        id = intent.getIntExtra("id", -1)
        isChoose = intent.getBooleanExtra("isChoose", true)
        mPresenter.attachView(this)
        head_title_tv.text = "绑定支付宝"
        head_back_ly.setOnClickListener {
            finish()
        }
        // Counts down 60000 ms in 1000 ms ticks; the seconds shown use integer division, so 42500
        // ms left shows 42.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_send.isClickable = false
                tv_send.text = "还剩" + millisUntilFinished / 1000 + "秒"
            }

            // Makes the label and tap available again so that a new code can be requested.
            override fun onFinish() {
                tv_send.text = "重新获取"
                tv_send.isClickable = true
            }
        }
        tv_send.setOnClickListener {
            // With no phone number, the field's hint is shown as the prompt and no request is
            // sent.
            if (et_mobile.text.toString().isEmpty()) {
                showToast(et_mobile.hint.toString())
                return@setOnClickListener
            }
            // Only the countdown text from onTick holds this character, so taps during a running
            // countdown do nothing.
            if (tv_send.text.toString().contains("秒")) {
                return@setOnClickListener
            }
            val params = HashMap<String, Any?>()
            params["mobile"] = et_mobile.text.toString()
            params["msgCode"] = "work_bindalipay"
            Net.post(
                mContext!!,
                UrlUtils.smsCode,
                params,
                object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?, msg: String?) {
                        val result =
                            if (data != null) GsonUtils.INSTANCE.fromJson(
                                data.toJson(),
                                SendMessageResult::class.java
                            ) else null
                        // Without a result message the reply's own message is shown.
                        (result?.msg ?: msg)?.toast()
                        // The countdown starts only when the parsed result has code 200; missing
                        // data or any other code leaves the button free.
                        if (result?.code == 200) {
                            timer!!.start()
                        }
                    }

                    override fun onError(e: Throwable?) {
                    }
                })
        }
        tvOk.clickWithTrigger {
            val params = HashMap<String, Any?>()
            params["token"] = LoginUtils.getToken()
            params["accountNum"] = et_zhanghao.text.toString()
            params["realName"] = etRealname.text.toString()
            params["phone"] = et_mobile.text.toString()
            params["verifyCode"] = et_code.text.toString()
            params["accountType"] = 1

            // The id is added only when editing; a new binding is sent without one.
            if (id > 0) {
                params["id"] = id
            }

            Net.post(
                mContext!!,
                UrlUtils.addCaseManage,
                params,
                object : Net.Callback(mContext, true) {
                    override fun onSuccess(data: Any?, msg: String?) {
                        var result: BindAliPayAccountBean? =
                            if (data != null) GsonUtils.INSTANCE.fromJson(
                                data.toJson(),
                                BindAliPayAccountBean::class.java
                            ) else null
                        msg.toString().toast()
                        // The result can be null if the reply had no data, and it is posted
                        // anyway.
                        if (isChoose) {
                            LiveEventBus.get<Any>(EventKey.BIND_ALIPAY_ACCOUNT).post(result)
                        }
                        // Closes the screen on every successful reply, whatever isChoose is.
                        finish()
                    }

                    override fun onError(e: Throwable?) {

                    }
                })
        }

    }

    // Assigned in initView, started from the SMS callback and cancelled in onDestroy.
    var timer: CountDownTimer? = null
    override fun initData() {
        if (id > 0)
            getBindAlipayAccount()
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }


    /*获取账号详情*/
    private fun getBindAlipayAccount() {
        val params = LinkedHashMap<String, Any>()
        params["token"] = LoginUtils.getToken()
        params["id"] = id
        Net.post(
            mContext!!,
            UrlUtils.queryCaseManageInfo,
            params,
            object : Net.Callback(mContext, true) {
                override fun onSuccess(data: Any?, msg: String?) {
                    accountBean =
                        if (data != null) GsonUtils.INSTANCE.fromJson(
                            data.toJson(),
                            BindAliPayAccountBean::class.java
                        ) else null
                    // Only these three fields are prefilled; the verification code field stays
                    // empty.
                    et_zhanghao.setText(accountBean?.alipay)
                    etRealname.setText(accountBean?.realName)
                    et_mobile.setText(accountBean?.phone)
                }

                override fun onError(e: Throwable?) {
                }
            }
        )
    }

}
