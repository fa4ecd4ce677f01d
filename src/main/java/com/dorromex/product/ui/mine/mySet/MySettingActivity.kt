/*
 * Settings screen that links each row to a follow-up screen, a cache clear or an account logout.
 * The presenter is attached in initView and detached in onDestroy. onResume reloads the phone
 * number and cache size, so values changed on screens opened from here show up on return.
 */
package com.dorromex.product.ui.mine.mySet

import android.content.Intent
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.AgreementActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.mine.mySet.bindMobile.BindMobileActivity
import com.dorromex.product.ui.mine.mySet.changePayPassword.ChangePayPasswordActivity
import com.dorromex.product.ui.mine.mySet.loginPassword.ChangeLoginPasswordActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.utilcode.FileUtils
import com.dorromex.product.widget.XTipPopup
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.startActivity
import kotlinx.android.synthetic.main.activity_my_setting.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class MySettingActivity : BaseKActivity(), MySettingContract.View {
    // Built lazily on first access, which happens in initView through attachView.
    val mPresenter by lazy { MySettingPresenter(mContext) }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initView so the presenter drops its view reference when the
        // screen is destroyed.
        mPresenter.detachView()
    }

    override fun layoutId(): Int = R.layout.activity_my_setting

    override fun initView() {
        mPresenter.attachView(this)
        head_title_tv.text = "设置"
        head_back_ly.setOnClickListener {
            finish()
        }
        clickListener()
    }

    private fun clickListener() {
        click_xiugaishoujihao.setOnClickListener {
            val intent = Intent(mContext,BindMobileActivity::class.java)
            startActivity(intent)

        }
        click_xiugaidenglumima.setOnClickListener {
            val intent = Intent(mContext, ChangeLoginPasswordActivity::class.java)
            startActivity(intent)

        }

        click_xiugaizhifumima.setOnClickListener {
            val intent = Intent(mContext, ChangePayPasswordActivity::class.java)
            startActivity(intent)
        }
        click_yonghuxieyi.setOnClickListener {
            AgreementActivity.launch(this, 8)
        }
        click_yinsi.setOnClickListener {
            AgreementActivity.launch(this, 7)
        }
        click_aboutUs.setOnClickListener {
            startActivity<AboutUsActivity>()
        }

        click_qingchuhuancun.setOnClickListener {
            XPopup.Builder(mContext)
                .asCustom(XTipPopup(mContext, "确定清除缓存", object : XTipPopup.DialogDelegate {
                    override fun onSubmit() {
                        // Clears the WebView databases first, then the external and internal cache
                        // directories, and only then re-reads the size so the label reflects the
                        // deletions.
                        clearWebViewCache()
                        FileUtils.deleteAllInDir(mContext.externalCacheDir)
                        FileUtils.deleteAllInDir(mContext.cacheDir)
                        showCacheSize()
                        showToast("清除成功!")
                    }

                    override fun onCancel() {
                    }

                }))
                .show()
        }

        click_close.setOnClickListener {
            XPopup.Builder(this)
                .asConfirm("注销账户", "是否确定注销账户? "){
                    LoginUtils.logout()
                    var intent = Intent(this@MySettingActivity, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK wipes the existing back stack, so the
                    // login screen becomes the only activity and back cannot return to settings.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }.show()


        }
    }


    // Hides any loading dialog before showing the failure message so the user is not left behind a
    // spinner.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    override fun initData() {

    }

    fun showCacheSize() {
        // Only the internal cacheDir is measured, and the raw size value is shown without unit
        // formatting.
        tv_cache.text = FileUtils.getDirSize(mContext.cacheDir).toString()
    }

    fun clearWebViewCache() {
        try {
            // Any exception from deleting either database is caught and printed, so a failure here
            // does not stop the directory deletion that follows.
            mContext.deleteDatabase("webview.db")
            mContext.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // If no user info is stored, the phone label is set to null.
        val userInfo = LoginUtils.getUserInfo()
        tv_mobile.text = userInfo?.phone
        showCacheSize()
    }

}
