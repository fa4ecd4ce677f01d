/*
 * Lets a user bind a phone number. The screen requests an SMS code, runs a 60-second resend
 * countdown on the code button, and then posts the number, the code and a token to bind them. When
 * isLogin is true, the token and user come from the intent's userInfoBean; otherwise they come
 * from the session stored in LoginUtils. initView must run before any click, because it creates
 * the timer that sendSmsCode starts. onDestroy cancels that timer and detaches the presenter.
 */
package com.dorromex.product.ui.mine.mySet.bindMobile

import android.os.CountDownTimer
import android.widget.Toast

import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.bean.SendMessageResult
import com.dorromex.product.bean.UserBean
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.startActivity
import com.talrozo.utils.ext.toJson
import kotlinx.android.synthetic.main.activity_bind_mobile.*
import kotlinx.android.synthetic.main.layout_titlebar.*

class BindMobileActivity : BaseKActivity(), BindMobileContract.View {

    // Created in initView and started only after a code request returns code 200; cancelled in
    // onDestroy.
    var timer: CountDownTimer?=null
    val mPresenter by lazy { BindMobilePresenter(mContext) }
    var userInfoBean: UserBean?=null
    // Read from the intent. When true, bindPhone takes the token from userInfoBean and, after
    // binding, saves that token and opens MainActivity.
    var isLogin:Boolean=false

    // Reads the intent extras, attaches the presenter, builds the countdown, and wires the back,
    // get-code and confirm buttons.
    override fun initView() {
        isLogin=intent.getBooleanExtra("isLogin",false)
        userInfoBean=intent.getParcelableExtra("userInfoBean")
        mPresenter.attachView(this)
        head_title_tv.text="手机号码"
        head_back_ly.setOnClickListener { finish() }
        // 60000 ms in total with 1000 ms ticks, so the label counts down whole seconds from about
        // 59 until onFinish re-enables the button with resend text.
        timer=object : CountDownTimer(60000,1000){
            override fun onFinish() {
                tv_get_code.text="重新获取"
                tv_get_code.isClickable=true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Keeps the button unclickable for every tick; only onFinish makes it clickable
                // again.
                tv_get_code.isClickable=false
                tv_get_code.text="还剩${millisUntilFinished/1000}秒"
            }
        }
        tv_get_code.setOnClickListener {
            // This check does not trim, so a phone field holding only spaces gets past it;
            // sendSmsCode trims and rejects that case.
            if(et_phone.text.toString().isEmpty()){
                showToast(et_phone.hint.toString())
                return@setOnClickListener
            }
            // countdown still running
            if(tv_get_code.text.toString().contains("秒")){
                return@setOnClickListener
            }
            sendSmsCode()
        }
        tv_ok.setOnClickListener {
            // Both fields are trimmed before checking, matching how bindPhone reads them.
            if (et_phone.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_code.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bindPhone()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_bind_mobile
    }

    // Cancelling the timer stops onTick and onFinish from writing to this screen's views once it
    // is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        timer?.cancel()
    }

    override fun initData() {
            }

    // Hides the loading dialog before showing the failure message.
    override fun onFail(msg: String) {
        hideDialog()
        showToast(msg)
    }

    private fun sendSmsCode () {
        val mobile = et_phone.text.toString().trim()
        if (mobile.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, Any?>()
        params["mobile"] = mobile
        // The message type is a fixed value sent along with the trimmed mobile number.
        params["msgCode"] = "work_bind"
        Net.post(mContext!!,UrlUtils.smsCode,params,object : Net.Callback() {
            override fun onSuccess(data: Any?, info: String?) {
                // The payload is turned back into JSON and parsed as SendMessageResult. Without a
                // result message the reply's own message is shown.
                val result= data?.toJson()?.let { GsonUtils.INSTANCE.fromJson(it,SendMessageResult::class.java) }
                Toast.makeText(this@BindMobileActivity,result?.msg ?: info, Toast.LENGTH_SHORT).show()
                // Only a parsed code of 200 starts the countdown. Any other result leaves the
                // button clickable so the user can request again.
                if(result?.code==200){
                    timer!!.start()
                }
            }
            override fun onError(apiException: Throwable?) {
            }
        })
    }
    private fun bindPhone () {
        val phone = et_phone.text.toString().trim()
        val smsCode = et_code.text.toString().trim()
        val params = HashMap<String, Any?>()
        // On the isLogin path, userInfoBean and its token must both be present; the !! throws if
        // either is null.
        if (isLogin) params["token"] = userInfoBean?.token!!
        else params["token"] = LoginUtils.getToken()
        params["mobile"] = phone
        params["code"] = smsCode
        Net.post(mContext!!,UrlUtils.bindNewMobileWorker,params,object : Net.Callback() {
            override fun onSuccess(data: Any?, info: String?) {
                Toast.makeText(this@BindMobileActivity, info!!, Toast.LENGTH_SHORT).show()
                // The logged-in path updates the bean from the intent, while the other path
                // reloads the stored user. Either way, the new phone is set before the user is
                // saved.
                val user = if (isLogin) userInfoBean else LoginUtils.getUserInfo()
                user?.phone = phone
                LoginUtils.saveUserInfo(user!!)
                // Both branches close this screen. Only the isLogin branch saves the token and
                // opens MainActivity first.
                if (isLogin) {
                    LoginUtils.saveToken(user.token!!)
                    startActivity<MainActivity>()
                    finish()
                } else {
                    finish()
                }
            }
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
