/*
 * Robolectric tests of the app's first screens against the test server that AppTest starts: the
 * splash screen's privacy dialog and its delayed hand-off to login, the agreement text fetched by
 * type, and password login. Each test builds its activity, drives views directly and uses
 * waitUntil to run the main looper until network answers or timers have landed. The
 * accepted-privacy flag, token and user are read back through LoginUtils, and seeded texts and
 * issued tokens through server.state.
 */
package com.dorromex.product

import android.content.Intent
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.dorromex.product.ui.AgreementActivity
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.splash.SplashActivity
import com.dorromex.product.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartShowsPrivacyDialogThenLoginAfterTimer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is found by scanning every shown text for the bracketed agreement title,
        // whatever view holds it.
        assertTrue(texts(splash).any { it.contains("《用户协议》") })
        splash.findViewById<TextView>(R.id.tv_know).performClick()
        assertTrue(LoginUtils.isPrivateAccept())
        var next: Intent? = null
        // Login is started only after the splash countdown, so this idles the looper repeatedly
        // until an intent is recorded or 8000 ms pass.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftBeforeItsCountdownEndsOpensNothing() {
        // Acceptance is stored first so the splash goes straight to its countdown rather than
        // waiting on the privacy dialog.
        LoginUtils.setPrivateAccept(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroyed before the countdown ends; after 2500 ms of real time and an idle looper, the
        // test fails if any activity was started.
        splash.pause().stop().destroy()
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun privacyLinkShowsServerTextForItsType() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val tv = splash.findViewById<TextView>(R.id.tv_num3)
        // The first clickable span in this text is taken as the privacy link, which must open
        // AgreementActivity with type 8.
        val spans = (tv.text as Spannable).getSpans(0, tv.text.length, ClickableSpan::class.java)
        spans[0].onClick(tv)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(8, intent.getIntExtra("type", -1))
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        val expected = server.state.seed.getAsJsonObject("texts").getAsJsonObject("8")
        // Title and content come over the network, so the wait is on the content; the title is
        // checked once it has arrived.
        waitUntil { agreement.findViewById<TextView>(R.id.tvContent).text.toString() == expected["content"].asString }
        assertEquals(expected["title"].asString, agreement.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun loginStoresTokenAndOpensMainWrongPasswordStays() {
        val phone = "13900000001"
        val worker = server.state.newWorker(phone).apply { setPassword("secret1") }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_mobile).setText(phone)
        login.findViewById<EditText>(R.id.et_password).setText("wrong")
        login.findViewById<TextView>(R.id.tv_submit).performClick()
        // A wrong password must show this toast, leave the user logged out, start nothing and keep
        // the screen open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(LoginUtils.isLogin())
        assertTrue(shadowOf(login).nextStartedActivity == null && !login.isFinishing)

        Thread.sleep(700) // the submit button ignores a second tap within 600 ms
        login.findViewById<EditText>(R.id.et_password).setText("secret1")
        login.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(LoginUtils.isLogin())
        // The saved token must map to this worker on the server, so the app kept the token the
        // server issued.
        assertEquals(worker.id, server.state.tokens[LoginUtils.getToken()])
        assertEquals(phone, LoginUtils.getUserInfo()!!.phone)
    }
}
