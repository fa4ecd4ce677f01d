/*
 * Withdrawal screen. initView shows the balance passed in by the wallet screen and wires the
 * account row, a listener for bind-account events and the submit button. initData then asks
 * withdrawApplyBind for the current binding of type. type, aliAccount and bindId are shared by
 * that reply, the event listener and the submit request, so whichever of these arrives last
 * decides which account is sent.
 */
package com.dorromex.product.ui.mine.myWallet.tixian

import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.BindAliPayAccountBean
import com.dorromex.product.bean.WithdrawApplyBindBean
import com.dorromex.product.event.EventKey
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu.BindZhangHuActivity
import com.dorromex.product.utils.LoginUtils
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_tixian.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class TiXianActivity : BaseKActivity(), TiXianContract.View {

    val mPresenter by lazy { TiXianPresenter(mContext) }
    private var balance = "0.0"

    //  提现方式：2支付宝
    var type = 2
    var aliAccount = ""
    // -1 means no known binding. It is sent as the id extra when BindZhangHuActivity is opened, so
    // that screen gets -1 until a binding is found.
    private var bindId = -1

    override fun layoutId(): Int = R.layout.activity_tixian

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initData() {
        withdrawApplyBind()
    }

    override fun initView() {
        mPresenter.attachView(this)
        balance = intent.getString("balance", "0.0")

        head_title_tv.text = "提现"
        head_back_ly.setOnClickListener { finish() }
        tvBalance.text = "你当前可提现金额为￥$balance"

        tvAccount.clickWithTrigger {
            if (type == 2) {
                startActivity<BindZhangHuActivity>("id" to bindId)
            }
        }

        // The listener is tied to this activity's lifecycle. An account posted under
        // BIND_ALIPAY_ACCOUNT replaces the one from withdrawApplyBind in both the label and the
        // submit values. The !! throws if alipay or id is null.
        LiveEventBus.get<BindAliPayAccountBean>(EventKey.BIND_ALIPAY_ACCOUNT).observe(this, Observer<BindAliPayAccountBean> {
            type = 2
            aliAccount = it.alipay!!
            bindId = it.id!!
            tvAccount.text = "${it.realName} ${it.alipay}"
        })

        tvOk.clickWithTrigger {
            val map = mutableMapOf<String, Any?>()
            map["token"] = LoginUtils.token
            map["withdrawWay"] = type
            // The alipay field is added only for type 2, which is the only value this code ever
            // assigns to type.
            if (type == 2) map["alipay"] = aliAccount
            // The amount is sent as the raw text of et_zhanghao and is not compared with balance
            // here.
            map["withdrawMoney"] = et_zhanghao.text.toString()
            Net.post(mContext!!, UrlUtils.withdrawApply, map, object : Net.Callback(
                mContext,
                true
            ) {
                override fun onError(apiException: Throwable?) {}
                override fun onSuccess(data: Any?, info: String?) {
                    // On success the server's info message is shown and the screen closes. On
                    // error the callback does nothing, so the screen stays open.
                    toast(info.toString())
                    finish()
                }
            })
        }
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    private var bindBean: WithdrawApplyBindBean? = null
    private fun withdrawApplyBind() {
        val map = mutableMapOf<String, Any?>()
        map["token"] = LoginUtils.token
        map["type"] = type
        Net.post(mContext!!, UrlUtils.withdrawApplyBind, map, object : Net.Callback(
            mContext,
            true
        ) {
            override fun onError(apiException: Throwable?) {}
            override fun onSuccess(data: Any?, info: String?) {
                bindBean = data?.let { GsonUtils.INSTANCE.fromJson(it.toJson(), WithdrawApplyBindBean::class.java) }
                // bindId is reset to -1 when the reply is empty or has no id, before the bound
                // check below may set it again.
                bindId = bindBean?.id ?: -1
                tvTip.text = bindBean?.message
                if (type == 2) {
                    if (bindBean?.bindalipay == 1) {
                        // bindalipay == 1 marks a bound account. The !! throws if id or alipay is
                        // null in that reply.
                        bindId = bindBean?.id!!
                        aliAccount = bindBean?.alipay!!
                        tvAccount.text = "${bindBean?.realName} ${bindBean?.alipay}"
                    } else {
                        tvAccount.text = "请先绑定支付宝账号"
                    }
                }
            }
        })
    }
}
