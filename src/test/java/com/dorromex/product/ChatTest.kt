/*
 * Exercises the order chat and message-list screens against the test server. Each test creates an
 * order already grabbed by the logged-in worker, may connect a customer WebSocket for it, and
 * checks three things: the chat adapter, the server's stored chats and what the customer socket
 * received. openChat starts MainActivity first and waits until the server reports the worker
 * online, then opens the chat and waits for its history. Server lists are changed and read under
 * the server.state lock.
 */
package com.dorromex.product

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorromex.product.ui.chat.ChatActivity
import com.dorromex.product.ui.chat.ChatAdapter
import com.dorromex.product.ui.mine.myNews.MyNewsActivity
import com.dorromex.product.ui.mine.myNews.NewsInfoActivity
import com.dorromex.product.ui.mine.myNews.newsList.MyNewsListFragment
import com.dorromex.product.utils.LoginUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ChatApi
import stubserver.Orders
import stubserver.State
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Collections
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    /**
     * A getter, so every use reads the server's current orders; changing the list needs the
     * server.state lock.
     */
    private val orders get() = server.state.orders()

    /** An order the worker has grabbed, with its own customer. */
    private fun newOrder(w: State.Worker): Orders.Order = synchronized(server.state) {
        // The id is one more than the largest existing id. employerId 50000 + id gives each order
        // its own customer, e.g. id 7 gives employer 50007 with a nickname ending in 7. TO_CONFIRM
        // plus workerId makes the order count as grabbed by w.
        Orders.Order().apply {
            id = orders.list.maxOf { it.id } + 1; orderNum = "C$id"; employerId = 50000 + id; employerNickName = "客户$id"
            orderStatus = Orders.TO_CONFIRM; workerId = w.id
            orders.list.add(this)
        }
    }

    /** The customer's app: its socket on the stand-in, and the texts it receives. */
    private fun customer(o: Orders.Order): Pair<WebSocket, MutableList<String>> {
        // A synchronized list, because OkHttp calls onMessage on its own thread while the test
        // reads the list.
        val got = Collections.synchronizedList(mutableListOf<String>())
        // Connects on the employer's socket path with userType=1, the customer side of the chat.
        val ws = OkHttpClient().newWebSocket(Request.Builder().url("ws://${server.hostAndPort()}/shop/webSocket/${o.employerId}/userType=1").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { got.add(text) }
            })
        return ws to got
    }

    /**
     * Sends a text message as the customer, with msgType 1 and userType 1, tagged with the order's
     * number.
     */
    private fun WebSocket.say(o: Orders.Order, text: String) =
        send(Gson().toJson(mapOf("orderNum" to o.orderNum, "content" to text, "msgType" to 1, "userType" to 1)))

    /**
     * A snapshot of this order's stored chats, taken under the lock so it is never read
     * mid-update.
     */
    private fun stored(o: Orders.Order) = synchronized(server.state) { server.chat.chats.filter { it.orderNum == o.orderNum } }

    /** MainActivity opens the worker's socket; the chat starts as the order row and detail start it. */
    private fun openChat(o: Orders.Order, history: Boolean = true): ChatActivity {
        // Location permissions and the GPS-accept flag are set before MainActivity is built, so
        // its setup runs with location already allowed.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LoginUtils.setGpsAccept(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the server sees the worker's socket, so that messages sent later can reach
        // the app.
        waitUntil { server.chat.online(o.workerId) }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(main, ChatActivity::class.java).putExtra("orderNum", o.orderNum)).setup().get()
        // bean is set once the first history page has loaded; history = false lets a test open the
        // chat while that request is refused.
        if (history) waitUntil { chat.bean != null }
        return chat
    }

    /**
     * Reads the adapter's data rather than the views, so an item counts as soon as it is added,
     * before layout.
     */
    private fun items(chat: ChatActivity) = (chat.findViewById<RecyclerView>(R.id.recyclerView).adapter as ChatAdapter).data

    private fun row(list: RecyclerView, i: Int): View {
        var v: View? = null
        // Polls until position i has a bound holder; findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        waitUntil { v = list.findViewHolderForAdapterPosition(i)?.itemView; v != null }
        return v!!
    }

    /**
     * The on-screen y of the view, used to compare row order.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun send(chat: ChatActivity, text: String) {
        Thread.sleep(650) // the send button ignores taps closer than 600 ms
        chat.findViewById<EditText>(R.id.etContent).setText(text)
        chat.findViewById<View>(R.id.tvSend).performClick()
    }

    @Test
    fun chatHistoryPagesInAndASentTextShowsAtOnceAndIsKept() {
        val w = loginAs().apply { nickname = "张师傅" }
        val o = newOrder(w)
        val (customer, got) = customer(o)
        repeat(11) { customer.say(o, "客户消息$it") }
        waitUntil { stored(o).size == 11 }
        val chat = openChat(o)
        assertEquals((1..10).map { "客户消息$it" }, items(chat).map { it.content })
        assertTrue(texts(chat).containsAll(listOf(o.employerNickName, "客户消息10")))
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue("newest at the bottom", top(row(list, 9)) > top(row(list, 8)))
        chat.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { items(chat).size == 11 }
        assertEquals("客户消息0", items(chat)[0].content)

        send(chat, " 马上到 ")
        // Checked right after the click, with no wait, so the item must be added locally before
        // any server echo.
        assertEquals("马上到", items(chat).last().content)
        waitUntil { texts(chat).contains("马上到") }
        assertEquals("", chat.findViewById<EditText>(R.id.etContent).text.toString())
        waitUntil { stored(o).size == 12 && got.any { it.contains("马上到") } }
        assertEquals(listOf("马上到", 2, 1, "张师傅"), stored(o).last().run { listOf(content, userType, msgType, workerName) })

        val again = openChat(o)
        // Reopening loads the newest ten again: 2 to 10 plus the sent text.
        assertEquals((2..10).map { "客户消息$it" } + "马上到", items(again).map { it.content })
    }

    @Test
    fun aRowShowsItsTimeOnlyTenMinutesAfterTheRowBefore() {
        val o = newOrder(loginAs())
        val start = System.currentTimeMillis() - 3_600_000
        synchronized(server.state) {
            for (minute in listOf(0, 1, 20, 21)) server.chat.chats.add(ChatApi.Chat().apply {
                // Ids continue from the list size, and appTime puts each message at its minute
                // offset.
                id = server.chat.chats.size + 1; orderNum = o.orderNum; content = "第${minute}分钟"; msgType = 1; userType = 1; appTime = start + minute * 60_000L
            })
        }
        val list = openChat(o).findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to each position first so that row() can find it bound.
        assertEquals(listOf(true, false, true, false), (0..3).map { list.scrollToPosition(it); row(list, it).findViewById<View>(R.id.tvSendTime).visibility == View.VISIBLE })
    }

    @Test
    fun aTextBeforeTheHistoryWaitsAndAnEmptyPickSendsNothing() {
        val o = newOrder(loginAs())
        lateinit var chat: ChatActivity
        whileRefusing("chat/workerChat") {
            chat = openChat(o, history = false)
            waitUntil { ShadowToast.showedToast("网络异常") }
        }
        send(chat, "好的")
        assertEquals("好的", chat.findViewById<EditText>(R.id.etContent).text.toString())
        chat.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { chat.bean != null }
        chat.findViewById<View>(R.id.ivChooseImage).performClick()
        // Calls the listener the chat registered when it opened the picker, with an empty list.
        PictureSelectionConfig.listener.onResult(mutableListOf())
        // Waits past the send button's 600 ms guard before tapping it directly.
        Thread.sleep(650)
        chat.findViewById<View>(R.id.tvSend).performClick()
        waitUntil { stored(o).isNotEmpty() }
        assertEquals(listOf("好的"), stored(o).map { it.content })
        assertEquals(listOf("好的"), items(chat).map { it.content })
    }

    @Test
    fun aPictureIsUploadedSentAndOpensInTheViewer() {
        val w = loginAs()
        val o = newOrder(w)
        val (_, got) = customer(o)
        val chat = openChat(o)
        chat.findViewById<View>(R.id.ivChooseImage).performClick()
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        val file = File.createTempFile("chat", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            path = file.path; isCompressed = true; compressPath = file.path
        }))
        waitUntil { items(chat).lastOrNull()?.msgType == 2 }
        val url = items(chat).last().content!!
        assertTrue(url, url.contains("/chat/") && URL(url).readBytes().contentEquals(file.readBytes()))
        waitUntil { stored(o).map { it.msgType to it.content } == listOf(2 to url) && got.any { it.contains(url) } }

        row(chat.findViewById(R.id.recyclerView), 0).performClick()
        // The viewer popup is a direct child of the decor view; single() fails unless exactly one
        // is present.
        val viewer = (chat.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<ImageViewerPopupView>().single()
        // urls is a private field of the popup, read by reflection.
        assertEquals(listOf(url), viewer.javaClass.getDeclaredField("urls").apply { isAccessible = true }.get(viewer))
    }

    @Test
    fun aCustomersMessageReachesTheOpenChat() {
        val o = newOrder(loginAs())
        val chat = openChat(o)
        customer(o).first.say(o, "师傅几点到？")
        waitUntil { texts(chat).contains("师傅几点到？") }
        // A customer's message appears with userType 1.
        assertEquals(1, items(chat).single().userType)
    }

    @Test
    fun anotherOrdersMessageNotifiesABlankTextSendsNothingAndForeignOrdersAreRefused() {
        val w = loginAs()
        val (a, b) = newOrder(w) to newOrder(w)
        val chat = openChat(a)
        val (customerB, _) = customer(b)
        customerB.say(a, "冒充")
        customerB.say(b, "另一单的消息")
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitUntil { manager.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "另一单的消息" } }
        assertTrue(items(chat).isEmpty())
        assertEquals(listOf("另一单的消息"), stored(b).map { it.content })

        // A blank text stays in the box and adds no item.
        send(chat, "   ")
        assertEquals("   ", chat.findViewById<EditText>(R.id.etContent).text.toString())
        assertTrue(items(chat).isEmpty())
        send(chat, "好的")
        waitUntil { stored(a).isNotEmpty() }
        assertEquals(listOf("好的"), stored(a).map { it.content })

        // The order belongs to a new worker, so opening its chat as this worker ends in the
        // not-found toast.
        val foreign = newOrder(synchronized(server.state) { server.state.newWorker(nextPhone()) })
        Robolectric.buildActivity(ChatActivity::class.java, Intent(chat, ChatActivity::class.java).putExtra("orderNum", foreign.orderNum)).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单不存在" }
    }

    @Test
    fun messagesListSystemAndOrderMessagesWithPagingAndOpensOne() {
        val w = loginAs()
        val o = newOrder(w)
        val (customer, _) = customer(o)
        repeat(11) { customer.say(o, "消息$it") }
        // The news list is read under the lock; a worker with no entry gives null, which keeps the
        // wait going.
        waitUntil { synchronized(server.state) { server.chat.orderNews[w.id]?.size == 11 } }
        val news = Robolectric.buildActivity(MyNewsActivity::class.java).setup().get()
        val (system, order) = news.fragments.map { it as MyNewsListFragment }
        val seed = server.state.seed.getAsJsonArray("systemMessages").map { it.asJsonObject["title"].asString }
        waitUntil { system.adapter.data.map { it.title } == seed }
        assertTrue(texts(system.requireView()).containsAll(listOf(seed[0], "06-02 10:00")))

        news.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        waitUntil { order.adapter.data.size == 10 }
        // Newest first: message 10 leads the list and message 0 is last, each prefixed with the
        // order number.
        assertEquals("订单${o.orderNum}：消息10", order.adapter.data[0].content)
        // a page that failed to load is asked for again by the next load-more
        val refresh = order.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        loadMoreAfterARefusal(refresh, "appMessage/getWorkerMessageList")
        waitUntil { order.adapter.data.size == 11 }
        assertEquals("订单${o.orderNum}：消息0", order.adapter.data.last().content)

        row(order.requireView().findViewById(R.id.recycler_view), 0).performClick()
        // Builds the detail screen from the intent the news activity started for the tapped row.
        val info = Robolectric.buildActivity(NewsInfoActivity::class.java, shadowOf(news).nextStartedActivity).setup().get()
        val m = order.adapter.data[0]
        assertEquals(listOf(m.title, m.createTime, m.content), listOf(R.id.tvTitle, R.id.tvTime, R.id.tvContent).map { info.findViewById<android.widget.TextView>(it).text.toString() })
        assertFalse(m.createTime.isNullOrEmpty())
    }
}
