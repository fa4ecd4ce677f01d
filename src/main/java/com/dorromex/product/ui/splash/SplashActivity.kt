/*
 * Splash screen that waits on the privacy prompt and then routes either to the main screen or to
 * login. initView shows PrivateDialog until the user has accepted once; accepting stores that and
 * starts the countdown, and refusing stores it and exits the app. setTimer has a Timer thread post
 * a message each second to a Handler, which counts down, cancels the timer and calls
 * goToMainActivity. onDestroy cancels the same timer, so nothing opens after the activity is gone.
 */
package com.dorromex.product.ui.splash

import android.content.Intent
import android.os.Handler
import android.os.Message
import com.dorromex.product.App
import com.dorromex.product.MainActivity
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.widget.PrivateDialog
import com.lxj.xpopup.XPopup
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseKActivity(){
    var timer: Timer? = null
    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // Once the prompt has been accepted, later launches skip it and start the countdown
        // straight away.
        if (LoginUtils.isPrivateAccept()) {
            setTimer()
        } else {
            // Back presses and outside taps are disabled, so the dialog closes only through one of
            // its two callbacks.
            XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PrivateDialog(
                        this,
                        object : PrivateDialog.PrivateDialogDelegate {
                            override fun onKnow() {
                                LoginUtils.setPrivateAccept(true)
                                setTimer()
                            }

                            override fun onCancle() {
                                LoginUtils.setPrivateAccept(false)
                                // Refusing ends the app instead of going on to the countdown.
                                App.getInstance()!!.exitApp()
                            }
                        })
                )
                .show()
        }
    }

    private fun setTimer() {
        timer = Timer()

        // Counts the timer ticks and leaves the splash screen once it runs out
        val handler: Handler = object : Handler() {
            // The counter starts at 1. The first tick at 1000 ms brings it to 0 and the second at
            // 2000 ms brings it to -1, which navigates, so the splash stays about two seconds.
            var counter = 1
            override fun handleMessage(msg: Message) {
                // Only messages with what == 1 are counted, and those are what the TimerTask
                // sends.
                if (msg.what == 1) {
                    counter--
                    if (counter == -1) {
                        // Cancelling stops further ticks. Any tick already queued drives the
                        // counter below -1, so the equality check fires only once.
                        timer!!.cancel()
                        goToMainActivity()
                    }
                }
                super.handleMessage(msg)
            }
        }

        val task: TimerTask = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        }
        // The first message comes after 1000 ms and then one every 1000 ms. The Handler was
        // created on the calling main thread, so handleMessage runs there and not on the Timer
        // thread.
        timer?.schedule(task, 1000,1000)
    }

    /**
     * Both branches call finish, so pressing back on the next screen does not return to the
     * splash.
     */
    private fun goToMainActivity() {
        if (LoginUtils.isLogin())  {
            startActivity(Intent(mContext, MainActivity::class.java))
            finish()
        } else {
            //登录
            startActivity(Intent(mContext, LoginActivity::class.java))
            finish()
        }
    }

    override fun initData() {

    }

    // Leaving the splash screen stops the countdown, so it opens nothing afterwards.
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun useImmersionBar(): Boolean {
        return true
    }
}
