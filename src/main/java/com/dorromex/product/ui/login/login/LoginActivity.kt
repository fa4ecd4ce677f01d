/*
 * Runs the login screen. It signs the user in either with phone and password through
 * LoginPresenter, or with a code from WeChat or DouYin authorization that is posted to the server.
 * initView attaches the presenter, publishes the activity in the companion instance, fills in any
 * saved credentials and wires the click handlers; onDestroy detaches and clears it. Password login
 * answers through onLoginSuccess or onFail, while each code login reads the server reply in its
 * own callback. When the returned user has an empty phone, BindMobileActivity opens with that
 * user; every other success saves user info and token, opens MainActivity and finishes.
 */
package com.dorromex.product.ui.login.login

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.UserBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.AgreementActivity
import com.dorromex.product.ui.login.forgetPsw.ForgetPswActivity
import com.dorromex.product.ui.login.register.RegisterActivity
import com.dorromex.product.ui.mine.mySet.bindMobile.BindMobileActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.PreferencesUtils
import com.dorromex.product.utils.utilcode.ToastUtils
import com.dorromex.product.utils.utilcode.Utils
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.fromJson
import com.talrozo.utils.ext.gone
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson

import com.yin.sociallibrary.Social
import com.yin.sociallibrary.config.PlatformType

import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.layout_titlebar.*

import org.jetbrains.anko.internals.AnkoInternals

class LoginActivity : BaseKActivity(),LoginContract.View {

    /**
     * Assigned in initView, so the DouYin button must not fire before initView has run.
     */
    private lateinit var douYinOpenApi: DouYinOpenApi

    companion object {
        /**
         * Holds the live login screen from initView until onDestroy and is null otherwise, so
         * other classes can reach the screen through it.
         */
        var instance: LoginActivity? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initView.
        mPresenter.detachView()
        instance = null
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
    }

    override fun initView() {
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        mPresenter.attachView(this)
        instance = this
        navigation_line.visibility = View.GONE
        head_title_tv.text=""
        head_back_ly.gone()

        // These values are written by onLoginSuccess only when the checkbox is ticked, and the
        // code logins reset them to empty, so the fields often start blank.
        val loginPhone = PreferencesUtils.getString(Utils.getApp(), "loginPhone", "")
        val loginPsw = PreferencesUtils.getString(Utils.getApp(), "loginPassword", "")
        et_mobile.setText(loginPhone)
        et_password.setText(loginPsw)

        //忘记密码
        forget_psw_tv.setOnClickListener {
            AnkoInternals.internalStartActivity(this, ForgetPswActivity::class.java, arrayOf())
        }
        //注册
        register_tv.setOnClickListener {
            AnkoInternals.internalStartActivity(this, RegisterActivity::class.java, arrayOf())
        }

        // Both fields are checked after trimming, so input made only of spaces counts as empty.
        tv_submit.clickWithTrigger {
            //请输入手机号
            if (et_mobile.text.toString().trim().isEmpty()) {
                // The field's hint text is reused as the prompt message.
                ToastUtils.showShort(et_mobile.hint.toString().trim())
                return@clickWithTrigger
            }
            //请输入密码
            if (et_password.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入密码")
                return@clickWithTrigger
            }
            // The result comes back asynchronously through onLoginSuccess or onFail.
            mPresenter.login(et_mobile.text.toString().trim(), et_password.text.toString().trim())
        }
        ivWechat.clickWithTrigger {
            // The "code" entry of the returned map is passed on to the server exchange in
            // wechatLogin.
            Social.auth(mContext, PlatformType.WEIXIN, onSuccess = { type, map: Map<String, String>? ->
                val code = map?.get("code")
                wechatLogin(code)
            }, onError = { type, errorCode, message ->
                Toast.makeText(this,"授权失败",Toast.LENGTH_SHORT).show()
            }, onCancel = {
                Toast.makeText(this,"取消授权",Toast.LENGTH_SHORT).show()
            })
        }
        // 抖音授权登录
        ivAli.clickWithTrigger {
            // The authorization result is delivered to the entry activity named in
            // callerLocalEntry, not to this screen.
            val request = Authorization.Request()
            request.scope = "user_info"
            request.state ="ww"
            request.callerLocalEntry = "com.dorromex.product.douyinapi.DouYinEntryActivity"
            douYinOpenApi.authorize(request)
        }


        // The DouYin code comes back on this bus key, and observing with this activity as
        // lifecycle owner ties delivery to the screen's lifetime.
        LiveEventBus.get<String>("LoginActivityDouYinLogin").observe(this, Observer<String> { code->
            douYinLogin(code)

        })

        tv_banquan.setOnClickListener {
            AgreementActivity.Companion.launch(this, 1)
        }
        tv_yisi.setOnClickListener {
            AgreementActivity.Companion.launch(this, 7)
        }
    }

    /**
     * Exchanges a DouYin authorization code for a user at dyCodeWorker.
     */
    private fun douYinLogin(code:String?) {
        val params = HashMap<String, String>()
        params["code"] = code!!
        Net.post(
            mContext!!,
            UrlUtils.dyCodeWorker,
            params,
            object : Net.Callback(mContext, true) {
                override fun onSuccess(result: Any?, toastInfo: String?) {
                    val bean: UserBean? = result?.toJson()?.fromJson()
                    // Clears the remembered phone and password so the next visit does not fill in
                    // the password form.
                    PreferencesUtils.putString(Utils.getApp(), "loginPhone", "")
                    PreferencesUtils.putString(Utils.getApp(), "loginPassword", "")
                    // The bind screen opens only when phone is an empty string; for example, phone
                    // "" opens BindMobileActivity, while a null phone makes isEmpty() == true
                    // false and takes the else branch.
                    if (bean?.phone?.isEmpty() == true){
                        //该手机号没绑定跳转绑定登录
                        startActivity<BindMobileActivity>("isLogin" to true, "userInfoBean" to bean)
                    }else{
                        LoginUtils.saveUserInfo(bean)
                        LoginUtils.saveToken(bean?.token!!)
                        startActivity(Intent(mContext, MainActivity::class.java))
                        finish()
                    }
                }

                // A failed request leaves the user on this screen with no extra handling here.
                override fun onError(apiException: Throwable?) {
                }
            })
    }

    override fun onFail(msg: String) {
        showToast(msg)
    }

    /**
     * Called by the presenter after a successful password login.
     */
    override fun onLoginSuccess(bean: UserBean) {
        // The checkbox decides whether the typed credentials are kept for the next prefill or
        // wiped.
        if (checkbox.isChecked) {
            PreferencesUtils.putString(Utils.getApp(), "loginPhone", et_mobile.text.toString().trim())
            PreferencesUtils.putString(Utils.getApp(), "loginPassword", et_password.text.toString().trim())
        } else {
            PreferencesUtils.putString(Utils.getApp(), "loginPhone", "")
            PreferencesUtils.putString(Utils.getApp(), "loginPassword", "")
        }
        LoginUtils.saveUserInfo(bean)
        LoginUtils.saveToken(bean.token!!)
        startActivity(Intent(mContext, MainActivity::class.java))
        finish()
    }

    /**
     * Same exchange as douYinLogin, but it posts the WeChat code to wxCodeWorker.
     */
    internal fun wechatLogin(code: String?) {
        val params = HashMap<String, String>()
        params["code"] = code!!
        Net.post(mContext!!, UrlUtils.wxCodeWorker, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(result: Any?, toastInfo: String?) {

                val bean: UserBean? = result?.toJson()?.fromJson()
                PreferencesUtils.putString(Utils.getApp(), "loginPhone", "")
                PreferencesUtils.putString(Utils.getApp(), "loginPassword", "")
                // An empty phone means the WeChat account has no bound number yet, so the user is
                // sent to bind one.
                if (bean?.phone?.isEmpty() == true){
                    //该微信没绑定账号跳转绑定登录
                    startActivity<BindMobileActivity>("isLogin" to true, "userInfoBean" to bean)
                }else{
                    LoginUtils.saveUserInfo(bean)
                    LoginUtils.saveToken(bean?.token!!)
                    startActivity(Intent(mContext, MainActivity::class.java))
                    finish()
                }
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }
    /**
     * Same flow as douYinLogin, but it posts the code to zfbCodeWorker.
     */
    private fun aliLogin(code: String?) {
        val params = HashMap<String, String>()
        params["code"] = code!!
        Net.post(mContext!!, UrlUtils.zfbCodeWorker, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(result: Any?, toastInfo: String?) {
                val bean: UserBean? = result?.toJson()?.fromJson()
                PreferencesUtils.putString(Utils.getApp(), "loginPhone", "")
                PreferencesUtils.putString(Utils.getApp(), "loginPassword", "")
                if (bean?.phone?.isEmpty() == true){
                    //该手机号没绑定跳转绑定登录
                    startActivity<BindMobileActivity>("isLogin" to true, "userInfoBean" to bean)
                }else{
                    LoginUtils.saveUserInfo(bean)
                    LoginUtils.saveToken(bean?.token!!)
                    startActivity(Intent(mContext, MainActivity::class.java))
                    finish()
                }
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }

    /**
     * Built lazily on first access, which is the attachView call in initView, using mContext.
     */
    val mPresenter: LoginPresenter by lazy { LoginPresenter(mContext) }
}
