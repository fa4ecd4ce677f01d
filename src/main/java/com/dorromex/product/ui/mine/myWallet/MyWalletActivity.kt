/*
 * Wallet screen that shows the balance and opens three other screens. Each onResume posts the
 * login token to the balance endpoint. The callback parses the reply into BalanceBean, keeps it in
 * balance and writes a rounded amount to tvMoney. The withdraw button reads that same cached
 * balance, so it passes whatever the last successful fetch left.
 */
package com.dorromex.product.ui.mine.myWallet

import android.content.Intent
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.BalanceBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.myWallet.tixian.TiXianActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.ZhangHuGuanLiActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.MyWalletBillActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.ext.getNoMoreThanTwoDigits
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.toJson
import kotlinx.android.synthetic.main.activity_my_wallet.*

class MyWalletActivity : BaseKActivity(), MyWalletContract.View {

    val mPresenter by lazy { MyWalletPresenter(mContext) }

    override fun layoutId(): Int = R.layout.activity_my_wallet

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initData() {
    }

    override fun initView() {
        mPresenter.attachView(this)

        image_back.setOnClickListener { finish() }

        clickListener()
    }

    private fun clickListener() {
        click_tixian.setOnClickListener {
            val intent = Intent(mContext, TiXianActivity::class.java)
            // The extra is null while no balance fetch has succeeded yet.
            intent.putExtra("balance", balance?.balance?.toString())
            startActivity(intent)
        }
        click_zhangdan.setOnClickListener {
            val intent = Intent(mContext, MyWalletBillActivity::class.java)
            startActivity(intent)
        }
        click_zhanghuguanli.setOnClickListener {
            val intent = Intent(mContext, ZhangHuGuanLiActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initData refreshes the amount each time the screen returns
        // to the front, for example after the withdrawal screen closes.
        getBalance()
    }

    private var balance: BalanceBean? = null
    private fun getBalance() {
        val map = mutableMapOf<String, Any?>()
        map["token"] = LoginUtils.token
        Net.post(mContext!!, UrlUtils.getBalance, map, object : Net.Callback(
                mContext,
                true
        ) {
            // Errors are ignored, so the amount and cached balance from the previous fetch stay as
            // they are.
            override fun onError(apiException: Throwable?) {}
            override fun onSuccess(data: Any?, info: String?) {
                // The reply is turned back into JSON and parsed as BalanceBean. A null data gives
                // a null balance.
                balance = data?.let { GsonUtils.INSTANCE.fromJson(it.toJson(), BalanceBean::class.java) }
                tvMoney.text = balance?.balance.getNoMoreThanTwoDigits().toString()
            }
        })
    }

    override fun useImmersionBar() = true
}
