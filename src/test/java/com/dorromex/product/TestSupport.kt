package com.dorromex.product

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorromex.product.bean.UserBean
import com.dorromex.product.utils.LoginUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The backend stand-in, started once per test JVM; the app is pointed at it through service.host. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("service.host", it.hostAndPort()) }
    }
}

/** Base of the app's tests: the stand-in server runs before any screen starts. */
abstract class AppTest {
    val server: StubServer get() = Backend.server

    @Before
    fun startBackend() {
        Backend.server
    }

    /** Answers still on their way would land in the next test's screens. */
    @After
    fun finishRequests() = settle()
}

/** Waits until no request is in flight and the main looper has run every answer. */
fun settle() = waitUntil {
    val d = OkGo.getInstance().okHttpClient.dispatcher()
    d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
}

/**
 * Runs [block] while [answer] serves [path] in the server's place, until the app has its answers;
 * then the server serves it as before.
 */
fun AppTest.whileAnswering(path: String, answer: StubServer.Handler, block: () -> Unit) {
    val served = server.route(path, answer)
    try {
        block()
        settle()
    } finally {
        server.route(path, served)
    }
}

/** Runs [block] while the server refuses [path], so the app's request for it fails. */
fun AppTest.whileRefusing(path: String, block: () -> Unit) =
    whileAnswering(path, { throw StubServer.Fail(500, "网络异常") }, block)

/** Pulls [refresh] up while the server refuses [path], then again once its footer has closed. */
fun AppTest.loadMoreAfterARefusal(refresh: SmartRefreshLayout, path: String) {
    whileRefusing(path) { refresh.autoLoadMore() }
    assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    refresh.autoLoadMore()
}

private val phones = AtomicInteger(13800000000L.rem(100000000).toInt())

/** A mobile number no other test has used (the server's state lives as long as the test JVM). */
fun nextPhone(): String = "138" + String.format("%08d", phones.incrementAndGet() % 100000000)

/** A registered worker, logged in on the device the way the login screen leaves it. */
fun AppTest.loginAs(phone: String = nextPhone(), password: String = "secret1"): State.Worker {
    val json = synchronized(server.state) {
        val w = server.state.newWorker(phone).apply { setPassword(password) }
        Gson().toJson(server.state.userJson(w, server.state.issueToken(w)))
    }
    val user = Gson().fromJson(json, UserBean::class.java)
    LoginUtils.saveUserInfo(user)
    LoginUtils.saveToken(user.token!!)
    return server.state.byPhone(phone)
}

/** Runs the main looper until [cond] holds: network answers arrive on OkHttp's threads. */
fun waitUntil(timeoutMs: Long = 8000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

/** The first view of a tree, depth first, for which [cond] holds. */
fun find(v: View, cond: (View) -> Boolean): View? =
    if (cond(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cond) } }

/** The shown TextView that reads exactly [text]. */
fun find(v: View, text: String): View? = find(v) { it is TextView && it.isShown && it.text.toString() == text }

/** Waits until [text] is shown on the screen, then taps it. */
fun click(a: Activity, text: String) {
    var v: View? = null
    waitUntil { v = find(a.window.decorView, text); v != null }
    v!!.performClick()
}

/** Every text shown in a view tree, in order. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    else -> emptyList()
}

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
