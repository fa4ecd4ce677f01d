/*
 * Robolectric tests of the wallet screens: balance, binding an Alipay account with an SMS code,
 * account management, withdrawal, and the paged bill list with its details. Orders are written
 * straight into the server's state under its lock to give the logged-in worker earnings, and each
 * screen is built through ctl, which waits with settle until its requests are answered. A screen
 * opened by a tap is checked from the intent its opener recorded and then built from that intent,
 * since Robolectric records started activities without launching them. Several tests rely on a
 * first bill page of ten and on confirm buttons ignoring repeat taps within 600 ms.
 */
package com.dorromex.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.product.ui.mine.myWallet.MyWalletActivity
import com.dorromex.product.ui.mine.myWallet.tixian.TiXianActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.ZhangHuGuanLiActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.bindZhangHu.BindZhangHuActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.MyWalletBillActivity
import com.dorromex.product.ui.mine.myWallet.zhanghuguanli.zhangdan.shouzhiDetail.ShouZhiDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.Orders
import stubserver.State
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest() {


    /** An order the worker has finished (the money it earns is its feeTotal). */
    private fun order(w: State.Worker, fee: Double, status: Int = Orders.DONE) = synchronized(server.state) {
        // Reading the highest id and adding under the state lock keeps two orders from sharing an
        // id; maxOf throws on an empty list, so the state must already hold an order.
        val orders = server.state.orders()
        Orders.Order().apply {
            // Example: with highest id 41 the new order gets id 42 and number "W42". The tests
            // expect only DONE orders to count toward the balance.
            id = orders.list.maxOf { it.id } + 1; orderNum = "W$id"; feeTotal = fee; orderStatus = status; workerId = w.id
            orders.list.add(this)
        }
    }

    /**
     * The controller is returned so a test can pause and resume the screen later; settle waits
     * until its first requests are answered.
     */
    private fun <T : Activity> ctl(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().also { settle() }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T = ctl(cls, intent).get()

    /**
     * Takes the last recorded intent off the shadow's list, checks its target class and builds
     * that screen from it, extras included.
     */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /**
     * The tests rely on these screens fetching again on resume; settle then waits for the new
     * answers.
     */
    private fun ActivityController<*>.refetch() = apply { pause().resume(); settle() }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Waiting after each tap lets any request it set off be answered before the next step.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { settle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun toastIs(msg: String) = waitUntil { ShadowToast.getTextOfLatestToast() == msg }

    /** Fills the bind screen with a code sent to [phone] and confirms. */
    private fun BindZhangHuActivity.submit(name: String, account: String, phone: String, code: String? = null) {
        type(R.id.etRealname, name); type(R.id.et_zhanghao, account); type(R.id.et_mobile, phone)
        // With no code given, the send button is tapped and the code the server last issued for
        // this phone and "work_bindalipay" is typed; a given code is typed without sending.
        if (code == null) tap(R.id.tv_send)
        type(R.id.et_code, code ?: server.lastSmsCode(phone, "work_bindalipay"))
        tap(R.id.tvOk)
    }

    private fun bindAccount(name: String, account: String) =
        start(BindZhangHuActivity::class.java).apply { submit(name, account, nextPhone()); assertTrue(isFinishing) }

    private fun withdraw(money: String): TiXianActivity {
        // Clearing the toast keeps a message from an earlier withdrawal from satisfying the next
        // toastIs.
        ShadowToast.reset()
        return start(TiXianActivity::class.java).apply { type(R.id.et_zhanghao, money); tap(R.id.tvOk) }
    }

    private fun row(a: Activity, i: Int): View =
        a.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun walletShowsTheBalanceEarnedByFinishedOrders() {
        val w = loginAs()
        order(w, 120.5); order(w, 30.0); order(w, 99.0, Orders.IN_SERVICE)
        // Worked: 120.5 + 30.0 = 150.5; the in-service 99.0 is left out.
        assertEquals("150.5", start(MyWalletActivity::class.java).text(R.id.tvMoney))
    }

    @Test
    fun alipayAccountBoundWithSmsCodeReachesTheWithdrawalScreen() {
        loginAs()
        val tixian = start(TiXianActivity::class.java)
        assertEquals("请先绑定支付宝账号", tixian.text(R.id.tvAccount))
        tixian.tap(R.id.tvAccount)
        val bind = started(tixian, BindZhangHuActivity::class.java)
        val phone = nextPhone()
        // A fixed code typed without sending one must fail with the wrong-code toast and keep the
        // screen open.
        bind.submit("张三", "zs@example.com", phone, code = "000000")
        toastIs("验证码错误")
        assertFalse(bind.isFinishing)
        Thread.sleep(600) // the confirm button ignores taps within 600 ms of the last
        bind.submit("张三", "zs@example.com", phone)
        assertTrue(bind.isFinishing)
        // The withdrawal screen opened first must show the new account without being rebuilt.
        assertEquals("张三 zs@example.com", tixian.text(R.id.tvAccount))
    }

    @Test
    fun smsCodeSentWithoutAResultInTheReplyIsStillReported() {
        loginAs()
        val bind = start(BindZhangHuActivity::class.java)
        bind.type(R.id.et_mobile, nextPhone())
        // The reply carries a message but a null result; the app must still show the message. The
        // route is restored once requests settle.
        whileAnswering("personalCenter/sendMessage", { StubServer.ok(null, "发送成功") }) { bind.tap(R.id.tv_send) }
        toastIs("发送成功")
    }

    @Test
    fun accountsAreListedEditedAndDeletedWithEmptyView() {
        loginAs()
        val ctl = ctl(ZhangHuGuanLiActivity::class.java)
        val manage = ctl.get()
        // With no account bound, the empty layout shows and the Alipay row is hidden.
        assertTrue(manage.findViewById<View>(R.id.llEmptyLayout).isShown && !manage.findViewById<View>(R.id.click_zhifubao).isShown)
        bindAccount("李四", "ls@example.com")
        ctl.refetch()
        assertTrue(texts(manage).containsAll(listOf("李四", "账号: ls@example.com")))
        assertFalse(manage.findViewById<View>(R.id.llEmptyLayout).isShown)

        manage.tap(R.id.click_zhifubao)
        val edit = started(manage, BindZhangHuActivity::class.java)
        // Opening the bound row fills the bind screen with the current account and name; the same
        // phone is reused to confirm the edit.
        assertEquals(listOf("ls@example.com", "李四"), listOf(edit.text(R.id.et_zhanghao), edit.text(R.id.etRealname)))
        edit.submit("李四", "new@example.com", edit.text(R.id.et_mobile))
        assertTrue(edit.isFinishing)
        ctl.refetch()
        assertTrue(texts(manage).contains("账号: new@example.com"))

        manage.tap(R.id.image_zhifubao_delete)
        ShadowToast.reset()
        // The confirmation dialog's button is found by its shown text in the decor view, then
        // tapped.
        findText(manage.window.decorView, "确定")!!.performClick(); settle()
        toastIs("删除成功")
        ctl.refetch()
        assertTrue(manage.findViewById<View>(R.id.llEmptyLayout).isShown && !manage.findViewById<View>(R.id.click_zhifubao).isShown)
    }

    /**
     * Depth first, returns the first shown TextView whose text matches exactly, or null.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun withdrawalLowersTheBalanceAndAddsABill() {
        val w = loginAs()
        order(w, 100.0)
        bindAccount("王五", "ww@example.com")
        val ctl = ctl(MyWalletActivity::class.java)
        val wallet = ctl.get()
        wallet.tap(R.id.click_tixian)
        val tixian = started(wallet, TiXianActivity::class.java)
        // The withdrawal screen shows the balance as 100.0, while the wallet later shows 70 with
        // no decimals.
        assertEquals("你当前可提现金额为￥100.0", tixian.text(R.id.tvBalance))
        assertEquals("王五 ww@example.com", tixian.text(R.id.tvAccount))
        tixian.type(R.id.et_zhanghao, "30")
        tixian.tap(R.id.tvOk)
        toastIs("提现申请已提交，请等待审核")
        assertTrue(tixian.isFinishing)
        // Worked: 100 − 30 = 70, read after resuming the wallet.
        assertEquals("70", ctl.refetch().get().text(R.id.tvMoney))
        wallet.tap(R.id.click_zhangdan)
        val bills = started(wallet, MyWalletBillActivity::class.java)
        assertTrue(texts(row(bills, 0)).containsAll(listOf("提现", "-30", "审核中")))
    }

    @Test
    fun billsPageAndOpenIncomeAndOutgoDetails() {
        val w = loginAs()
        // Ten orders paying 10 to 19, totalling 145; with the withdrawal below that makes 11
        // bills, one more than the first page.
        repeat(10) { order(w, 10.0 + it) }
        bindAccount("赵六", "zl@example.com")
        assertTrue(withdraw("5.5").isFinishing)
        val bills = start(MyWalletBillActivity::class.java)
        assertEquals(10, bills.adapter.data.size)
        bills.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { bills.adapter.data.size == 11 }
        assertTrue(texts(row(bills, 0)).containsAll(listOf("提现", "-5.5", "审核中")))
        // Row 1 is the latest order income, +19, with no review status.
        assertTrue(texts(row(bills, 1)).containsAll(listOf("订单收入", "+19")) && !texts(row(bills, 1)).contains("审核中"))

        row(bills, 0).performClick()
        val out = started(bills, ShouZhiDetailActivity::class.java)
        val ids = listOf(R.id.tvType, R.id.tvMoney, R.id.tvBalance, R.id.tvStatus)
        // Balance 139.5 is 145 − 5.5; the income detail below shows 145, the balance at that bill.
        assertEquals(listOf("提现", "-5.5", "139.5", "审核中"), ids.map { out.text(it) })
        row(bills, 1).performClick()
        val income = started(bills, ShouZhiDetailActivity::class.java)
        assertEquals(listOf("订单收入", "+19", "145"), ids.take(3).map { income.text(it) })
        // The income detail carries the order number, which order() starts with "W", and hides the
        // status row.
        assertTrue(income.text(R.id.tvOrderNum).startsWith("W") && !income.findViewById<View>(R.id.llStatus).isShown)
    }

    @Test
    fun billsPageThatFailedToLoadIsAskedForAgain() {
        val w = loginAs()
        // Eleven orders make two pages; the second is first refused, then must be asked for again.
        repeat(11) { order(w, 10.0 + it) }
        val bills = start(MyWalletBillActivity::class.java)
        val refresh = bills.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        loadMoreAfterARefusal(refresh, "workerHome/workerBill")
        waitUntil { bills.adapter.data.size == 11 }
    }

    @Test
    fun withdrawalIsRefusedWithoutAccountOrBeyondTheBalance() {
        val w = loginAs()
        order(w, 50.0)
        // No account, over balance, zero and empty are each refused with their own toast, and the
        // screen stays open.
        withdraw("10").also { toastIs("请先绑定支付宝账号"); assertFalse(it.isFinishing) }
        bindAccount("钱七", "qq@example.com")
        withdraw("50.01").also { toastIs("提现金额超过可提现余额"); assertFalse(it.isFinishing) }
        withdraw("0").also { toastIs("请输入正确的提现金额"); assertFalse(it.isFinishing) }
        withdraw("").also { toastIs("请输入提现金额"); assertFalse(it.isFinishing) }
        // Withdrawing all 50 succeeds, after which even 0.01 exceeds the balance and the wallet
        // shows 0.
        assertTrue(withdraw("50").isFinishing)
        withdraw("0.01").also { toastIs("提现金额超过可提现余额") }
        assertEquals("0", start(MyWalletActivity::class.java).text(R.id.tvMoney))
    }
}
