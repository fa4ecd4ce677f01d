/*
 * Exercises the settings screen and the screens it opens against the stub server, checking both
 * what the UI shows and the worker record the server holds. open() taps a view, checks which
 * screen the app started and launches it with the same intent, so each step follows the app's own
 * navigation. loginWorks() goes through the real login screen to prove which credentials the
 * server now accepts. assertLoggedOutToLogin checks that the local login is cleared and login is
 * restarted in a fresh task. Toast checks read only the latest toast, so each one follows right
 * after the action meant to raise it.
 */
package com.dorromex.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorromex.product.ui.AgreementActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.mine.mySet.AboutUsActivity
import com.dorromex.product.ui.mine.mySet.MySettingActivity
import com.dorromex.product.ui.mine.mySet.bindMobile.BindMobileActivity
import com.dorromex.product.ui.mine.mySet.changePayPassword.ChangePayPasswordActivity
import com.dorromex.product.ui.mine.mySet.changePayPassword.zhaohuiPayPassword.ZhaoHuiPayPasswordActivity
import com.dorromex.product.ui.mine.mySet.loginPassword.ChangeLoginPasswordActivity
import com.dorromex.product.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * The controller is returned so a test can pause and resume the screen later.
     */
    private fun settings(): ActivityController<MySettingActivity> =
        Robolectric.buildActivity(MySettingActivity::class.java).setup()

    /** Taps [id] on [from] and starts the screen it asks for, with that intent. */
    @Suppress("UNCHECKED_CAST")
    private fun open(from: Activity, id: Int, expected: Class<out Activity>): Activity {
        tap(from, id)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        // The unchecked cast lets buildActivity take a Class<out Activity>.
        return Robolectric.buildActivity(expected as Class<Activity>, intent).setup().get()
    }

    private fun tapText(a: Activity, s: String) {
        val found = ArrayList<View>()
        // findViewsWithText also matches substrings, ignoring case, so the filter keeps only a
        // view whose text is exactly s; first throws if there is none.
        a.window.decorView.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT)
        found.first { (it as TextView).text.toString() == s }.performClick()
    }

    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun type(a: Activity, vararg pairs: Pair<Int, String>) =
        pairs.forEach { (id, s) -> a.findViewById<EditText>(id).setText(s) }

    /**
     * Reads only the most recent toast, unlike ShadowToast.showedToast.
     */
    private fun toastIs(s: String) = ShadowToast.getTextOfLatestToast() == s

    /** Logs in on the real login screen; true when it opened Main. */
    private fun loginWorks(phone: String, password: String): Boolean {
        // Resetting drops earlier toasts, so the wait below reacts only to this attempt's refusal.
        ShadowToast.reset()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.et_mobile to phone, R.id.et_password to password)
        tap(login, R.id.tv_submit)
        waitUntil { login.isFinishing || toastIs("账号或密码错误") }
        // True only when the login screen finished and its next started screen is Main; a refusal
        // toast leaves it false.
        return login.isFinishing && shadowOf(login).nextStartedActivity.component!!.className == MainActivity::class.java.name
    }

    private fun assertLoggedOutToLogin(from: Activity) {
        assertFalse(LoginUtils.isLogin())
        val next = shadowOf(from).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The flags must equal exactly this pair, so the login screen starts in a new, cleared
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }

    @Test
    fun showsPhoneAndCacheSizeAndClearsCache() {
        val phone = loginAs().phone
        val app = RuntimeEnvironment.getApplication()
        // 2048 bytes under a subfolder of the cache dir are expected to show as "2.00KB", that is
        // 2048 / 1024 with two decimals.
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(2048))
        val s = settings().get()
        assertEquals(phone, text(s, R.id.tv_mobile))
        assertEquals("2.00KB", text(s, R.id.tv_cache))

        tap(s, R.id.click_qingchuhuancun)
        assertTrue(texts(s).contains("确定清除缓存"))
        tap(s, R.id.tv_cancel)
        // Cancelling the dialog leaves the cache and its shown size unchanged.
        assertEquals("2.00KB", text(s, R.id.tv_cache))

        tap(s, R.id.click_qingchuhuancun)
        tap(s, R.id.tv_submit)
        assertEquals("0.00B", text(s, R.id.tv_cache))
        assertTrue(toastIs("清除成功!"))
        // Clearing empties the cache dir itself, including the img subfolder.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun changePhoneThenNewPhoneLogsIn() {
        val worker = loginAs()
        val newPhone = nextPhone()
        val controller = settings()
        val bind = open(controller.get(), R.id.click_xiugaishoujihao, BindMobileActivity::class.java)
        type(bind, R.id.et_phone to newPhone)
        tap(bind, R.id.tv_get_code)
        // The button's text turns into a countdown once the code has been sent.
        waitUntil { text(bind, R.id.tv_get_code).contains("秒") }
        // lastSmsCode reads the code the stub server recorded for this phone under the "work_bind"
        // purpose.
        type(bind, R.id.et_code to server.lastSmsCode(newPhone, "work_bind"))
        tap(bind, R.id.tv_ok)
        waitUntil { bind.isFinishing }
        assertTrue(toastIs("绑定成功"))
        assertEquals(newPhone, worker.phone)
        // Pausing and resuming lets the settings screen read the bound phone again on resume.
        controller.pause().resume()
        assertEquals(newPhone, text(controller.get(), R.id.tv_mobile))

        LoginUtils.logout()
        assertTrue(loginWorks(newPhone, "secret1"))
        // The new token maps to the same worker id, so the account was kept and only its phone
        // changed.
        assertEquals(worker.id, server.state.tokens[LoginUtils.getToken()])
    }

    @Test
    fun changeLoginPasswordWrongOldRefusedThenOnlyNewWorks() {
        val phone = loginAs(password = "secret1").phone
        val change = open(settings().get(), R.id.click_xiugaidenglumima, ChangeLoginPasswordActivity::class.java)
        type(change, R.id.etOldPwd to "wrong1", R.id.etNewPwd to "newpass", R.id.etNewPwd2 to "newpass")
        tap(change, R.id.tvOk)
        waitUntil { toastIs("原密码错误") }
        assertTrue(LoginUtils.isLogin())
        assertNull(shadowOf(change).nextStartedActivity)

        Thread.sleep(700) // tvOk ignores a second tap within 600 ms
        type(change, R.id.etOldPwd to "secret1")
        tap(change, R.id.tvOk)
        waitUntil { toastIs("密码修改成功") }
        assertLoggedOutToLogin(change)
        // After the change the old password is refused and only the new one logs in.
        assertFalse(loginWorks(phone, "secret1"))
        assertTrue(loginWorks(phone, "newpass"))
    }

    @Test
    fun payPasswordScreensOpenAsWired() {
        loginAs()
        val change = open(settings().get(), R.id.click_xiugaizhifumima, ChangePayPasswordActivity::class.java)
        assertEquals("修改支付密码", text(change, R.id.head_title_tv))
        val find = open(change, R.id.click_forget_password, ZhaoHuiPayPasswordActivity::class.java)
        assertEquals("找回支付密码", text(find, R.id.head_title_tv))
        tap(find, R.id.head_back_ly)
        assertTrue(find.isFinishing)
    }

    @Test
    fun agreementsAndAboutUsShowServerTexts() {
        loginAs()
        val s = settings().get()
        val seed = server.state.seed
        // The codes "8" and "7" key the seed's texts, and each agreement page must show the
        // server's title and content for its code.
        for ((id, type) in listOf(R.id.click_yonghuxieyi to "8", R.id.click_yinsi to "7")) {
            val a = open(s, id, AgreementActivity::class.java)
            val expected = seed.getAsJsonObject("texts").getAsJsonObject(type)
            waitUntil { text(a, R.id.tvContent) == expected["content"].asString }
            assertEquals(expected["title"].asString, text(a, R.id.tvTitle))
        }
        val about = open(s, R.id.click_aboutUs, AboutUsActivity::class.java)
        waitUntil { text(about, R.id.tvContent) == seed.getAsJsonObject("aboutUs")["content"].asString }
    }

    @Test
    fun closeAccountClearsLoginAndOpensLogin() {
        loginAs()
        val s = settings().get()
        tap(s, R.id.click_close)
        // The dialog text is compared including its trailing space.
        assertTrue(texts(s).contains("是否确定注销账户? "))
        tapText(s, "取消")
        assertTrue(LoginUtils.isLogin())
        assertNull(shadowOf(s).nextStartedActivity)
        tap(s, R.id.click_close)
        tapText(s, "确定")
        assertLoggedOutToLogin(s)
    }

    @Test
    fun bindMobileScreenChecksAndServerRefusals() {
        // The taken phone belongs to another worker, made under the state lock, for the bind
        // refusal below.
        val taken = synchronized(server.state) { server.state.newWorker(nextPhone()).phone }
        val me = loginAs()
        val bind = open(settings().get(), R.id.click_xiugaishoujihao, BindMobileActivity::class.java)
        tap(bind, R.id.tv_get_code)
        assertTrue(toastIs("请输入手机号"))
        val newPhone = nextPhone()
        type(bind, R.id.et_phone to newPhone)
        tap(bind, R.id.tv_ok)
        assertTrue(toastIs("请输入验证码"))
        tap(bind, R.id.tv_get_code)
        waitUntil { text(bind, R.id.tv_get_code).contains("秒") }
        val code = server.lastSmsCode(newPhone, "work_bind")
        tap(bind, R.id.tv_get_code) // no resend while the countdown runs

        // The first pass sends the right phone with a wrong code, and the second sends the taken
        // phone with the right code. Neither may finish the screen or change the local user's
        // phone.
        for ((phone, refusal) in listOf(newPhone to "验证码错误", taken to "该手机号已被其他账号绑定")) {
            type(bind, R.id.et_phone to phone, R.id.et_code to if (phone == newPhone) "x$code" else code)
            tap(bind, R.id.tv_ok)
            waitUntil { toastIs(refusal) }
            assertFalse(bind.isFinishing)
            assertEquals(me.phone, LoginUtils.getUserInfo()!!.phone)
        }
        // The right phone with the right code binds after both refusals, so the failed tries left
        // the sent code usable.
        type(bind, R.id.et_phone to newPhone, R.id.et_code to code)
        tap(bind, R.id.tv_ok)
        waitUntil { bind.isFinishing }
        assertEquals(newPhone, me.phone)
    }

    @Test
    fun changeLoginPasswordScreenChecksSendNothing() {
        val worker = loginAs(password = "secret1")
        val change = open(settings().get(), R.id.click_xiugaidenglumima, ChangeLoginPasswordActivity::class.java)
        // Blank old, blank new and mismatched new passwords are each stopped with a toast; a
        // single space is refused like an empty field.
        for ((pwds, msg) in listOf(
            Triple(" ", "newpass", "newpass") to "请输入旧密码",
            Triple("secret1", " ", "") to "请输入新密码",
            Triple("secret1", "newpass", "newpass2") to "两次密码不一致"
        )) {
            type(change, R.id.etOldPwd to pwds.first, R.id.etNewPwd to pwds.second, R.id.etNewPwd2 to pwds.third)
            // The pause before each tap keeps it outside tvOk's 600 ms repeat guard.
            Thread.sleep(700)
            tap(change, R.id.tvOk)
            assertTrue(toastIs(msg))
        }
        // The server still accepts the old password and the worker is still logged in, so none of
        // the refused attempts changed anything.
        assertTrue(worker.checkPassword("secret1") && LoginUtils.isLogin())
    }
}
