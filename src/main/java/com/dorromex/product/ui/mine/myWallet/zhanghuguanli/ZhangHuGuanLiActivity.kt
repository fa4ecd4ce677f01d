/*
 * Shows the user's withdrawal account card, using the first entry of a paged account list, and
 * lets the user open the binding screen or delete that account after a confirmation. Each onResume
 * reloads the list, so the card reflects changes made on the binding screen. The account loaded
 * most recently is kept in aliAccount and read by both the edit click and the delete confirmation.
 * Network requests go straight from the activity through Net.post, while the presenter is only
 * attached and detached.
 */
package com.dorromex.product.ui.mine.myWallet.zhanghuguanli

import android.content.Intent
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.AccountListBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu.BindZhangHuActivity
import com.dorromex.product.utils.LoginUtils
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.toJson
import com.talrozo.utils.ext.toast
import com.talrozo.utils.ext.visible
import kotlinx.android.synthetic.main.activity_zhanghuguanli.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class ZhangHuGuanLiActivity : BaseKActivity(), ZhangHuGuanLiContract.View {

    // Set only when a load returns a non-empty list; its id feeds the binding screen and
    // delAccount.
    var aliAccount: AccountListBean.Account?  = null
    // Built lazily with mContext on first access, which is the attachView call in initView.
    val mPresenter by lazy { ZhangHuGuanLiPresenter(mContext) }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun layoutId() = R.layout.activity_zhanghuguanli

    override fun initData() {

    }

    override fun initView() {
        // Attach before anything else can reach the presenter; onDestroy detaches it again.
        mPresenter.attachView(this)
        head_title_tv.text = "账户管理"
        head_back_ly.setOnClickListener { finish() }
        clickListener()
    }

    private fun clickListener() {
        click_weixin.setOnClickListener {
            // The WeChat entry sends only a title extra, unlike the Alipay entry below.
            startActivity(Intent(mContext, BindZhangHuActivity::class.java).apply {
                putExtra("title", "微信")
            }
            )
        }
        // Only shows a toast; no delete request is sent.
        image_weixin_delete.setOnClickListener { showToast("删除—微信") }
        click_zhifubao.setOnClickListener {
            startActivity(Intent(mContext, BindZhangHuActivity::class.java).apply {
                // isChoose false tells the binding screen it was opened for editing rather than
                // for choosing an account.
                putExtra("id", aliAccount?.id)
                putExtra("isChoose", false)
            })
        }
        image_zhifubao_delete.clickWithTrigger {
            XPopup.Builder(mContext)
                .asConfirm("温馨提示","是否删除此提现账户? "){
                    // Runs only after the user confirms the dialog.
                    delAccount(aliAccount?.id!!)
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the card when returning from BindZhangHuActivity.
        getAccountList()
    }

    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    /**支付宝列表*/
    private fun getAccountList() {
        // Requests page 1 with up to 10 entries, but only the first entry is displayed.
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["pageSize"] = 10
        map["pageNum"] = 1
        Net.post(mContext!!, UrlUtils.getCaseManage, map, object: Net.Callback(mContext, true){
            override fun onSuccess(t: Any?, info: String?) {
                // The raw result is serialized back to JSON and parsed into AccountListBean; a
                // null result or null list gives null, which takes the empty branch.
                val accounts = t?.let { GsonUtils.INSTANCE.fromJson(it.toJson(),
                    AccountListBean::class.java) }?.list
                if(accounts.isNullOrEmpty()){
                    click_zhifubao.gone()
                    llEmptyLayout.visible()

                }else {
                    // With two accounts returned, index 0 is shown and cached, and the second is
                    // ignored.
                    aliAccount = accounts[0]
                    click_zhifubao.visible()
                    llEmptyLayout.gone()
                    val bean = accounts[0]
                    tvRealName.setText(bean?.realName)
                    tvAliAccount.setText("账号: ${bean?.alipay}")
                }
            }
            // On failure the current card or empty state stays as it is.
            override fun onError(apiException: Throwable?) {}
        })

    }

    fun delAccount(id: Int) {
        val map = mutableMapOf<String, Any>()
        map["token"] = LoginUtils.getToken()
        map["id"] = id
        Net.post(mContext!!, UrlUtils.delCaseManage, map, object: Net.Callback(mContext, true){
            override fun onSuccess(t: Any?, info: String?) {
                toast("删除成功")
                // Switches to the empty state locally without reloading; the next onResume fetches
                // fresh data.
                click_zhifubao.gone()
                llEmptyLayout.visible()
            }

            override fun onError(apiException: Throwable?) {

            }

        })


    }

}
