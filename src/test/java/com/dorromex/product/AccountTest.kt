/*
 * Robolectric tests of account flows against the server state reached through server. They cover
 * registration, password reset, two third-party logins that end in phone binding, remembered
 * credentials, and the splash-to-main path with tab switching and a double back press to exit.
 * Helpers launch screens, follow the next started intent, type into fields, and wait for toasts or
 * for a screen to finish. SMS codes are read straight from the server's records rather than from a
 * phone.
 */
package com.dorromex.product

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorromex.product.bean.UserBean
import com.dorromex.product.douyinapi.DouYinEntryActivity
import com.dorromex.product.ui.home.HomeFragment
import com.dorromex.product.ui.login.forgetPsw.ForgetPswActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.login.register.RegisterActivity
import com.dorromex.product.ui.mine.MineFragment
import com.dorromex.product.ui.mine.mySet.bindMobile.BindMobileActivity
import com.dorromex.product.ui.order.OrderFragment
import com.dorromex.product.ui.splash.SplashActivity
import com.dorromex.product.utils.LoginUtils
import com.yin.sociallibrary.Social
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * setup drives the screen through create to resumed and visible, so its views and listeners
     * are ready.
     */
    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each started intent can be
        // followed once; a null or wrong target fails here.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Starting from the captured intent keeps its extras.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Polls until the newest toast has exactly this text.
     */
    private fun toastIs(msg: String) = waitUntil { ShadowToast.getTextOfLatestToast() == msg }

    /** Requests an SMS code on the screen and waits for the countdown that a sent code starts. */
    private fun Activity.sendCode(phoneField: Int, sendButton: Int, phone: String) {
        type(phoneField, phone)
        tap(sendButton)
        waitUntil { text(sendButton).contains("秒") }
    }

    /** Logs in on a fresh login screen; true when it opened the main screen. */
    private fun logIn(phone: String, password: String, remember: Boolean = false): Boolean {
        // Cleared so the wait below reacts only to a toast from this attempt.
        ShadowToast.reset()
        val login = login()
        login.type(R.id.et_mobile, phone)
        login.type(R.id.et_password, password)
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = remember
        login.tap(R.id.tv_submit)
        // Either outcome ends the wait: success finishes the screen, and failure shows a toast.
        waitUntil { login.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        // The && stops before the started intent is read when the screen stayed open.
        return login.isFinishing && shadowOf(login).nextStartedActivity.component!!.className == MainActivity::class.java.name
    }

    @Test
    fun registerWithSmsCodeThenLogIn() {
        val phone = nextPhone()
        val reg = started(login().apply { tap(R.id.register_tv) }, RegisterActivity::class.java)
        reg.sendCode(R.id.et_mobile, R.id.tv_send, phone)
        // The code comes from the server's record for this phone and purpose, so no real SMS is
        // involved.
        reg.type(R.id.et_code, server.lastSmsCode(phone, "work_register"))
        reg.type(R.id.et_password, "pass123")
        reg.type(R.id.et_password_confirm, "pass123")
        reg.type(R.id.et_invite_code, "INV9")
        reg.tap(R.id.tv_submit)
        waitUntil { reg.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // Checks that the invite code reached the stored account, not only that the screen closed.
        assertEquals("INV9", server.state.byPhone(phone).inviteCode)
        assertTrue(logIn(phone, "pass123"))
    }

    @Test
    fun registerRefusesTakenMobileDifferentPasswordsAndBadCodes() {
        val reg = started(login().apply { tap(R.id.register_tv) }, RegisterActivity::class.java)
        // Checks run in screen order: empty phone, a phone already registered, then mismatched
        // passwords, a wrong code and an expired code, each refused with its toast.
        reg.tap(R.id.tv_send)
        toastIs("请输入手机号")
        reg.type(R.id.et_mobile, server.state.newWorker(nextPhone()).phone)
        reg.tap(R.id.tv_send)
        toastIs("该手机号已注册")
        val phone = nextPhone()
        reg.sendCode(R.id.et_mobile, R.id.tv_send, phone)
        val code = server.lastSmsCode(phone, "work_register")
        reg.type(R.id.et_password, "pass123")
        reg.type(R.id.et_password_confirm, "pass124")
        reg.type(R.id.et_code, code)
        reg.tap(R.id.tv_submit)
        toastIs("两次密码不一致")
        reg.type(R.id.et_password_confirm, "pass123")
        // Picks a six-digit value that cannot equal the real code.
        reg.type(R.id.et_code, if (code == "000000") "000001" else "000000")
        reg.tap(R.id.tv_submit)
        toastIs("验证码错误")
        // Ages the stored code by six minutes, which the app is expected to report as expired.
        server.state.sms["$phone|work_register"]!!.time -= 6 * 60 * 1000
        reg.type(R.id.et_code, code)
        reg.tap(R.id.tv_submit)
        toastIs("验证码已过期")
        // After all the refusals no account exists and the screen is still open.
        assertNull(server.state.byPhone(phone))
        assertFalse(reg.isFinishing)
    }

    @Test
    fun resetPasswordNewOneLogsInOldOneRefused() {
        val phone = nextPhone()
        // The account and its old password exist before the reset, so the later refusal can only
        // come from the reset.
        server.state.newWorker(phone).setPassword("old111")
        val forget = started(login().apply { tap(R.id.forget_psw_tv) }, ForgetPswActivity::class.java)
        forget.sendCode(R.id.et_mobile, R.id.tv_send, phone)
        forget.type(R.id.et_code, server.lastSmsCode(phone, "work_forget"))
        forget.type(R.id.et_password, "new222")
        forget.type(R.id.et_password_confirm, "new222")
        forget.tap(R.id.tv_submit)
        waitUntil { forget.isFinishing }
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast())
        assertTrue(logIn(phone, "new222"))
        // The old password must now fail with the wrong-credentials toast.
        assertFalse(logIn(phone, "old111"))
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatNewAccountBindsPhoneThenOpensMain() {
        val login = login()
        login.tap(R.id.ivWechat)
        // The third-party login finishes asynchronously, so the test waits for a started intent
        // before peeking.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // peek leaves the intent queued so started() can still consume it.
        assertTrue(shadowOf(login).peekNextStartedActivity().getBooleanExtra("isLogin", false))
        val bind = started(login, BindMobileActivity::class.java)
        val phone = nextPhone()
        bind.sendCode(R.id.et_phone, R.id.tv_get_code, phone)
        bind.type(R.id.et_code, server.lastSmsCode(phone, "work_bind"))
        bind.tap(R.id.tv_ok)
        waitUntil { bind.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component!!.className)
        val worker = server.state.byPhone(phone)
        assertEquals("微信用户", worker.nickname)
        // The token stored on the device maps on the server to the new worker, and the locally
        // saved user carries the bound phone.
        assertEquals(worker.id, server.state.tokens[LoginUtils.getToken()])
        assertEquals(phone, LoginUtils.getUserInfo()!!.phone)
    }

    @Test
    fun bindingCodeReplyWithoutAResultShowsTheReplysMessage() {
        val login = login()
        login.tap(R.id.ivWechat)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = started(login, BindMobileActivity::class.java)
        bind.type(R.id.et_phone, nextPhone())
        // While the path answers with success, no result and a message, tapping send must toast
        // that message.
        whileAnswering("personalCenter/sendMessage", { StubServer.ok(null, "发送成功") }) { bind.tap(R.id.tv_get_code) }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatAccountWithPhoneOpensMainAtOnce() {
        val worker = server.state.newWorker(nextPhone())
        // Social.nextCode and the thirdParty entry make the login resolve to an existing worker
        // that already has a phone, so no binding step follows.
        Social.nextCode = "wx-" + worker.id
        server.state.thirdParty["wx:wx-" + worker.id] = worker.id
        val login = login()
        login.tap(R.id.ivWechat)
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(worker.id, server.state.tokens[LoginUtils.getToken()])
    }

    @Test
    fun douyinCodeComesBackThroughEntryToPhoneBinding() {
        val login = login()
        login.tap(R.id.ivAli)
        // started() asserts that the entry screen opened and runs it with the same intent.
        val entry = started(login, DouYinEntryActivity::class.java)
        // The entry screen finishes as soon as it is set up.
        assertTrue(entry.isFinishing)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = shadowOf(login).nextStartedActivity
        assertEquals(BindMobileActivity::class.java.name, bind.component!!.className)
        assertTrue(bind.getBooleanExtra("isLogin", false))
        val user = bind.getParcelableExtra<UserBean>("userInfoBean")!!
        // The binding intent carries a UserBean whose token the server maps to the worker created
        // for this login.
        assertEquals("抖音用户", server.state.workers[server.state.tokens[user.token]]!!.nickname)
    }

    @Test
    fun douyinCodeReachingAnEntryWithNoScreenBelowIsTakenWithoutACrash() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().tap(R.id.ivAli)
        val intent = shadowOf(login.get()).nextStartedActivity
        // Tears down the login screen before the entry runs, so nothing is below it to receive the
        // code.
        login.pause().stop().destroy()
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun rememberedPasswordFillsNextLoginUntickedLeavesItEmpty() {
        val phone = nextPhone()
        server.state.newWorker(phone).setPassword("keep12")
        // Ticking remember fills both fields on the next login screen; unticking it makes the
        // following screen start empty.
        assertTrue(logIn(phone, "keep12", remember = true))
        login().let {
            assertEquals(phone, it.text(R.id.et_mobile))
            assertEquals("keep12", it.text(R.id.et_password))
        }
        assertTrue(logIn(phone, "keep12", remember = false))
        login().let {
            assertEquals("", it.text(R.id.et_mobile))
            assertEquals("", it.text(R.id.et_password))
        }
    }

    @Test
    fun splashOfLoggedInWorkerOpensMainWhoseTabsSwitchAndBackTwiceExits() {
        // loginAs and the accepted privacy flag make the splash screen go straight to main.
        loginAs()
        LoginUtils.setPrivateAccept(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The assignment inside the lambda keeps the intent found on the successful poll.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        val pager = main.findViewById<ViewPager>(R.id.viewPage)
        // Reads the fragment the adapter gives for the current page, so each check reflects the
        // pager's position at that moment.
        fun shown() = (pager.adapter as BaseFragmentPagerAdapter).getItem(pager.currentItem)
        assertTrue(shown() is HomeFragment)
        main.tap(R.id.tab1)
        // The order tab must also be resumed, not only selected.
        assertTrue(shown() is OrderFragment && shown().isResumed)
        main.tap(R.id.tab2)
        assertTrue(shown() is MineFragment)
        // A new intent with index 1 must switch an already open main screen to the order page.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("index", 1))
        assertTrue(shown() is OrderFragment)

        // Moves the clock ahead so the first back press isn't taken as a quick second one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press only warns and returns true.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // Turns System.exit into a SecurityException carrying the status; checkPermission allows
        // everything else, which also lets the manager be removed later.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { throw SecurityException("exit $status") }
        })
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            // Reached only if the second press did not call System.exit.
            throw AssertionError("no exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // Removing the manager lets later tests and the runner exit normally.
            System.setSecurityManager(null)
        }
    }
}
