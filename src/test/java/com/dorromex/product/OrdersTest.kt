/*
 * Drives the worker app's order screens under Robolectric against an in-process stub server, whose
 * order state the tests seed and read directly. A typical test logs a worker in and creates orders
 * with order(). It opens the order tab through openOrders(), then waits with row() until a list
 * row shows exactly the expected buttons. Taps are followed by open(), which takes the intent the
 * app started and launches that screen with it, so each step uses the app's own navigation. Photo
 * pickers are answered either through PictureSelectionConfig.listener or through a simulated
 * onActivityResult, and each uploaded file is compared byte for byte with what the server stored.
 * Every screen started through launch() is kept in screens and torn down after the test.
 */
package com.dorromex.product

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.ui.chat.ChatActivity
import com.dorromex.product.ui.order.CancelOrderActivity
import com.dorromex.product.ui.order.OrderFragment
import com.dorromex.product.ui.order.TouSuJuBaoActivity
import com.dorromex.product.ui.order.comment.AddCommentActivity
import com.dorromex.product.ui.order.orderList.OrderListFragment
import com.dorromex.product.ui.order.orderList.orderDetail.OrderDetailActivity
import com.dorromex.product.ui.order.querenshangmen.QueRenShangMenActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrozo.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.Orders
import stubserver.State
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads the server state as it is at that
     * moment, not as it was when the test object was built.
     */
    private val orders get() = server.state.orders()
    /**
     * Controllers of every activity started through launch, in start order; closeScreens destroys
     * them all after each test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts [cls]; screens left open would keep answering later tests' order events. */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }.get()

    @After
    fun closeScreens() {
        settle()
        // settle() is called before any screen is destroyed. Screens go down in reverse start
        // order, so a screen closes before the one that opened it, and runCatching keeps one
        // failing teardown from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** A fresh order grabbed by [w], then set to [status]. */
    private fun order(w: State.Worker, status: Int = Orders.TO_CONFIRM): Orders.Order = synchronized(server.state) {
        // The id is the largest existing id plus one, so each call gets a new id above every
        // seeded order; maxOf throws if the list is empty. For example, with a largest id of 7 the
        // order gets id 8, orderNum "M8" and mobile "13900001008". The whole build runs under the
        // server-state lock, so the server never sees a half-filled order.
        Orders.Order().apply {
            id = orders.list.maxOf { it.id } + 1; orderNum = "M$id"; serviceNote = "内容$id"; serviceAddress = "测试路 $id 号"
            serBeginTime = "2024-07-01 09:00"; serEndTime = "11:00"; feeTotal = 60.5; orderRemark = "备注$id"
            employerNickName = "客户$id"; employerMobile = "1390000${1000 + id}"
            orders.list.add(this)
            // grab runs before the status is set, so any status grab assigns is overwritten by the
            // requested one.
            orders.grab(this, w)
            orderStatus = status
        }
    }

    private fun openOrders(): Pair<MainActivity, OrderFragment> {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.tab1).performClick()
        // first throws if no OrderFragment is attached after the tab click.
        return main to main.supportFragmentManager.fragments.first { it is OrderFragment } as OrderFragment
    }

    /** Taps tab [i] of the order screen's tab bar. */
    private fun tab(f: OrderFragment, i: Int): OrderListFragment {
        // The tab layout's first child is taken as the strip of tab views, so child i is the i-th
        // tab. The returned list is fragments[i], which relies on the pager order matching the tab
        // order.
        val bar = f.requireView().findViewById<ViewGroup>(R.id.xtablayout).getChildAt(0) as ViewGroup
        bar.getChildAt(i).performClick()
        return f.fragments[i] as OrderListFragment
    }

    /** The row of [o] once the list shows it with [buttons]. */
    private fun row(list: OrderListFragment, o: Orders.Order, vararg buttons: String): View {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        var v: View? = null
        // Polled until the order is in the adapter, its holder is bound, and the visible button
        // texts equal buttons in order. With no buttons passed, only a row with no visible buttons
        // matches.
        waitUntil {
            val i = list.adapter.data.indexOfFirst { it.orderNum == o.orderNum }
            // Scrolling first is needed because findViewHolderForAdapterPosition returns null for
            // positions that are not laid out.
            if (i >= 0) rv.scrollToPosition(i)
            v = if (i >= 0) rv.findViewHolderForAdapterPosition(i)?.itemView else null
            v != null && buttons(v!!) == buttons.toList()
        }
        return v!!
    }

    /**
     * Reads the left, center and right buttons in that order and keeps only the VISIBLE ones, so
     * hidden or gone buttons drop out of the comparison.
     */
    private fun buttons(v: View) = listOf(R.id.click_button_left, R.id.click_button_center, R.id.click_button_right)
        .map { v.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        // nextStartedActivity consumes the intent, so each started screen can be opened once. The
        // class check fails the test if the tap started some other screen.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return launch(cls, intent)
    }

    /**
     * showedToast looks at every toast shown so far, not only the latest, so an earlier identical
     * toast also satisfies the wait.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.showedToast(text) }

    /** A real image file, as the picker hands back after compressing. */
    private fun photo(): LocalMedia {
        // Writes an 8x8 RGB PNG, so uploads carry real image bytes. path and compressPath name the
        // same file, so the app gets that file whichever field it reads.
        val f = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        return LocalMedia().apply { path = f.path; isCompressed = true; compressPath = f.path }
    }

    /** The stored object behind [url] is the picked file. */
    private fun stored(url: String, media: LocalMedia) =
        assertTrue(url, URL(url).readBytes().contentEquals(File(media.compressPath).readBytes()))

    /** Taps a view that opens PictureSelector, which ignores a second opening within 800 ms. */
    private fun openPicker(v: View) {
        // 850 ms is just over the 800 ms window, so this tap is never swallowed as a repeat of an
        // earlier picker opening.
        Thread.sleep(850)
        v.performClick()
    }

    /**
     * Position 0 of the grid is expected to hold the add tile. The !! fails if that holder is not
     * laid out yet.
     */
    private fun addTile(a: Activity, grid: Int) =
        a.findViewById<RecyclerView>(grid).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.im_add_photo)

    /** The photo grid's add tile, then the picker's answer through onActivityResult, as forResult(requestCode) returns. */
    private fun pickForResult(a: Activity, grid: Int, vararg media: LocalMedia) {
        openPicker(addTile(a, grid))
        // The picker intent is taken from the started-for-result queue and handed back with
        // RESULT_OK, so the result reaches onActivityResult under the request code the screen
        // used.
        val picker = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(*media)))
    }

    @Test
    fun myOrdersAreListedByStatusInFourTabsWithPagingAndStatusButtons() {
        val w = loginAs()
        val cancelled = order(w, Orders.CANCELLED)
        val done = order(w, Orders.DONE)
        val inService = order(w, Orders.IN_SERVICE)
        val toConfirm = (1..9).map { order(w) }
        val (_, f) = openOrders()
        val all = f.fragments[0] as OrderListFragment
        // Twelve orders exist and the first page holds 10, newest first by id. That page has the
        // nine to-confirm orders in reverse creation order, then the in-service one. The older
        // done and cancelled orders come only with the next page.
        waitUntil { all.adapter.data.size == 10 }
        assertEquals(toConfirm.reversed().map { it.orderNum } + inService.orderNum, all.adapter.data.map { it.orderNum })
        val first = row(all, toConfirm.last(), "确认上门", "取消订单")
        // The time line joins serBeginTime and serEndTime with a hyphen. The list shows the fee
        // with a half-width yen sign, while the detail screen shows it with a full-width one.
        assertTrue(texts(first).containsAll(listOf("订单编号:${toConfirm.last().orderNum}", "待确认", toConfirm.last().employerNickName,
            "2024-07-01 09:00-11:00", toConfirm.last().serviceAddress, toConfirm.last().orderRemark, "¥60.5")))
        // autoLoadMore asks for page two, which holds the two remaining orders, bringing the
        // adapter to 12.
        all.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { all.adapter.data.size == 12 }
        assertTrue(texts(row(all, cancelled)).contains("已取消"))
        assertTrue(texts(row(all, done, "投诉/举报", "评价用户", "删除订单")).contains("已完成"))

        // Tab 1 holds only the nine to-confirm orders. Tab 2 holds only the in-service order and
        // tab 3 only the done one, so the cancelled order shows up only in the first tab.
        assertEquals(toConfirm.size, tab(f, 1).let { l -> waitUntil { l.adapter.data.size == 9 }; l.adapter.data.size })
        val going = tab(f, 2)
        row(going, inService, "服务完成")
        assertEquals(listOf(inService.orderNum), going.adapter.data.map { it.orderNum })
        val finished = tab(f, 3)
        row(finished, done, "投诉/举报", "评价用户", "删除订单")
        assertEquals(1, finished.adapter.data.size)
    }

    @Test
    fun aFailedLoadMoreOfMyOrdersAsksForTheSamePageAgain() {
        val w = loginAs()
        val mine = (1..11).map { order(w) }
        val (_, f) = openOrders()
        val all = f.fragments[0] as OrderListFragment
        waitUntil { all.adapter.data.size == 10 }
        settle()
        val refresh = all.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The helper is given the list endpoint's path. Afterwards the adapter must hold exactly
        // the 11 orders, newest first, with no duplicate or gap.
        loadMoreAfterARefusal(refresh, "workerOrder/getWorkerOrderList")
        waitUntil { all.adapter.data.size == 11 }
        assertEquals(mine.reversed().map { it.orderNum }, all.adapter.data.map { it.orderNum })
    }

    @Test
    fun anOrdersDetailOpensFromItsRowAndShowsCommentPhotosInTheViewer() {
        val w = loginAs()
        val o = order(w, Orders.DONE)
        val img = server.url() + "worker-app/order/comment/a.png"
        // The same URL is used twice, so the worker image grid has two tiles and the viewer pages
        // over two images. With workerCommentStatus 1 the row no longer offers rating the
        // customer, so only two buttons are expected.
        synchronized(server.state) { o.workerCommentStatus = 1; o.commentScore = 4; o.commentContent = "很好"; o.commentImg = listOf(img, img) }
        val (main, f) = openOrders()
        row(f.fragments[0] as OrderListFragment, o, "投诉/举报", "删除订单").performClick()
        val detail = open(main, OrderDetailActivity::class.java)
        waitUntil { texts(detail).contains("很好") }
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("订单详情", "已完成", o.employerNickName, o.employerMobile, o.serviceAddress,
            o.serviceNote, o.orderRemark, "订单编号:", o.orderNum, "￥60.5", "投诉/举报")))
        // The detail screen of an already rated, finished order shows neither the rate button nor
        // the delete button.
        assertFalse(texts(detail).contains("评价用户") || texts(detail).contains("删除订单"))
        val images = detail.findViewById<RecyclerView>(R.id.rvWorkerImage)
        waitUntil { images.findViewHolderForAdapterPosition(1) != null }
        // The second image is tapped, so the viewer must open on index 1 of 2.
        images.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The viewer popup is found as a direct child of the decor view; single() fails if none or
        // several are attached.
        val viewer = (detail.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<ImageViewerPopupView>().single()
        assertEquals(1 to 2, (viewer.getChildAt(0) as ViewPager).let { it.currentItem to it.adapter!!.count })
    }

    @Test
    fun arrivalThenCompletionUploadPhotosAndMoveTheOrderOnInListAndDetail() {
        val w = loginAs()
        val o = order(w)
        val (main, f) = openOrders()
        val all = f.fragments[0] as OrderListFragment
        row(all, o, "确认上门", "取消订单").performClick()
        val detail = open(main, OrderDetailActivity::class.java)
        // Source 1 is arrival, which moves the order from to-confirm to in-service. Source 2 is
        // completion, which moves it to done. Both go through the same photo screen, told apart by
        // the "source" extra.
        for ((source, next) in listOf(1 to Orders.IN_SERVICE, 2 to Orders.DONE)) {
            click(detail, if (source == 1) "确认上门" else "服务完成")
            // peek leaves the intent in the queue, so open() can still consume it next.
            val intent = shadowOf(detail).peekNextStartedActivity()
            assertEquals(source, intent.getIntExtra("source", 0))
            val page = open(detail, QueRenShangMenActivity::class.java)
            openPicker(page.findViewById(R.id.rivTopImage))
            val top = photo()
            // The listener is the callback the screen registered when it opened the picker.
            // Calling it hands back the picked media as the picker would.
            PictureSelectionConfig.listener.onResult(mutableListOf(top))
            waitUntil { page.topImageUrl.isNotEmpty() }
            openPicker(addTile(page, R.id.recycler_view_bottom))
            val env = listOf(photo(), photo())
            PictureSelectionConfig.listener.onResult(env)
            // The two picked photos plus the add tile make three entries.
            assertEquals(3, page.photoBottomAdapter.data.size)
            page.findViewById<View>(R.id.tv_confirm).performClick()
            waitUntil { page.isFinishing && o.orderStatus == next }
            val photos = o.servicePhotos[source]!!
            // The server's photo list for this source starts with the uploaded top image. The rest
            // follow in pick order, and every URL's bytes must match its file.
            assertEquals(listOf(page.topImageUrl), photos.take(1))
            (listOf(top) + env).zip(photos).forEach { (m, u) -> stored(u, m) }
        }
        // After both rounds the still-open detail screen shows the done status and the rate
        // button, and the list row shows all three finished-order buttons.
        waitUntil { texts(detail).contains("已完成") && texts(detail).contains("评价用户") }
        row(all, o, "投诉/举报", "评价用户", "删除订单")
    }

    @Test
    fun cancellingWithAReasonTakesTheOrderOutOfOpenOrders() {
        val w = loginAs()
        val o = order(w)
        val (main, f) = openOrders()
        val open = tab(f, 1)
        find(row(open, o, "确认上门", "取消订单"), "取消订单")!!.performClick()
        val page = open(main, CancelOrderActivity::class.java)
        // The cancel reason is typed into et_password, the field this screen reads the reason
        // from.
        page.findViewById<EditText>(R.id.et_password).setText("客户改约时间")
        page.findViewById<View>(R.id.tvCommit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(Orders.CANCELLED to "客户改约时间", o.orderStatus to o.cancelReason)
        // The open-orders tab drops the row once the order is cancelled, while the first tab keeps
        // it with the cancelled label.
        waitUntil { open.adapter.data.none { it.orderNum == o.orderNum } }
        assertTrue(texts(row(f.fragments[0] as OrderListFragment, o)).contains("已取消"))
    }

    /** A finished order of the signed-in worker, whose row in the first tab is tapped on [button]. */
    private fun tapFinishedRow(button: String): Triple<Orders.Order, MainActivity, OrderListFragment> {
        // Logs in a new worker for each call. The row must show all three finished-order buttons
        // before the named one is tapped.
        val o = order(loginAs(), Orders.DONE)
        val (main, f) = openOrders()
        val list = f.fragments[0] as OrderListFragment
        find(row(list, o, "投诉/举报", "评价用户", "删除订单"), button)!!.performClick()
        return Triple(o, main, list)
    }

    @Test
    fun complainingSendsTextAndPhotosAndTheRowDropsTheButton() {
        val (o, main, list) = tapFinishedRow("投诉/举报")
        val page = open(main, TouSuJuBaoActivity::class.java)
        val media = Array(6) { photo() }
        // All six photos come back in one result. The adapter then holds six entries, so no
        // add-tile entry is left in the data.
        pickForResult(page, R.id.recycler_view, *media)
        assertEquals(6, page.photoAdapter.data.size)
        page.findViewById<EditText>(R.id.et_content).setText("客户态度恶劣")
        page.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(1 to "客户态度恶劣", o.workerComplainStatus to o.complainReason)
        media.zip(o.complainImg).forEach { (m, u) -> stored(u, m) }
        // Once the complaint is stored, the row drops the complain button and keeps rate and
        // delete.
        row(list, o, "评价用户", "删除订单")
    }

    @Test
    fun ratingTheCustomerSavesStarsTextAndPhotos() {
        val (o, main, list) = tapFinishedRow("评价用户")
        val page = open(main, AddCommentActivity::class.java)
        waitUntil { texts(page).contains(o.employerNickName) }
        assertTrue(texts(page).containsAll(listOf(o.employerMobile, o.serviceNote, "2024-07-01 09:00-11:00")))
        val stars = page.findViewById<View>(R.id.simpleRatingBar)
        val t = SystemClock.uptimeMillis()
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. A lone
        // ACTION_UP at 70% of the bar's width is expected to set 4 stars, as the saved
        // commentScore shows.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.width * 0.7f, 5f, 0))
        val media = photo()
        pickForResult(page, R.id.recycler_view, media)
        page.findViewById<EditText>(R.id.et_content).setText("客户很配合")
        page.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(listOf(1, 4, "客户很配合"), listOf(o.workerCommentStatus, o.commentScore, o.commentContent))
        stored(o.commentImg.single(), media)
        row(list, o, "投诉/举报", "删除订单")
    }

    @Test
    fun aComplaintNeedsAPhotoAndACancelledOrEmptiedPickerKeepsTheAddTile() {
        val o = order(loginAs(), Orders.DONE)
        fun <T : Activity> start(cls: Class<T>) = launch(cls, Intent().putExtra("orderNum", o.orderNum))
        fun tile(a: Activity, grid: Int, i: Int): View {
            var v: View? = null
            // Polls until the grid has laid out an add tile at position i, since the grid rebinds
            // after each pick.
            waitUntil { v = a.findViewById<RecyclerView>(grid).findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.im_add_photo); v != null }
            return v!!
        }
        val complain = start(TouSuJuBaoActivity::class.java)
        complain.findViewById<EditText>(R.id.et_content).setText("客户态度恶劣")
        complain.findViewById<View>(R.id.tv_commit).performClick()
        // A complaint with text but no photo is stopped on the screen with a toast.
        toast("请选择图片")
        val rate = start(AddCommentActivity::class.java)
        // grid holds each screen's adapter. After one photo is picked, the add tile moves to
        // position 1; cancelling the picker opened from it must leave that photo plus the add
        // tile.
        for ((page, grid) in listOf(complain to complain.photoAdapter, rate to rate.photoAdapter)) {
            pickForResult(page, R.id.recycler_view, photo())
            openPicker(tile(page, R.id.recycler_view, 1))
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            assertEquals(listOf(false, true), grid.data.map { it.is_add })
        }
        // Neither screen submitted anything, so the order still has no complaint.
        assertEquals(0, o.workerComplainStatus)

        val visit = start(QueRenShangMenActivity::class.java)
        openPicker(addTile(visit, R.id.recycler_view_bottom))
        PictureSelectionConfig.listener.onResult(mutableListOf(photo()))
        openPicker(tile(visit, R.id.recycler_view_bottom, 1))
        // An empty pick replaces the earlier photo, leaving only the add tile, which must still be
        // laid out at position 0.
        PictureSelectionConfig.listener.onResult(mutableListOf())
        assertEquals(listOf(true), visit.photoBottomAdapter.data.map { it.is_add })
        tile(visit, R.id.recycler_view_bottom, 0)
    }

    @Test
    fun aFinishedOrderIsDeletedFromTheList() {
        val (o, main, list) = tapFinishedRow("删除订单")
        click(main, "确定")
        waitUntil { o.deleted && list.adapter.data.none { it.orderNum == o.orderNum } }
        assertTrue(orders.of(o.workerId).contains(o))
    }

    @Test
    fun aRowDialsTheCustomerAndOpensTheOrdersChat() {
        val w = loginAs()
        val o = order(w)
        val (main, f) = openOrders()
        val r = row(f.fragments[0] as OrderListFragment, o, "确认上门", "取消订单")
        r.findViewById<View>(R.id.ivCallPhone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        // The phone icon starts a dial intent for the customer's number rather than calling
        // directly.
        assertEquals(Intent.ACTION_DIAL to "tel:${o.employerMobile}", dial.action to dial.dataString)
        r.findViewById<View>(R.id.ivChat).performClick()
        val chat = shadowOf(main).nextStartedActivity
        // The chat icon opens ChatActivity keyed by the order number.
        assertEquals(ChatActivity::class.java.name to o.orderNum, chat.component!!.className to chat.getStringExtra("orderNum"))
    }

    @Test
    fun screensStopMissingInputAndTheServerRefusesWhatTheStatusDoesNotAllow() {
        val w = loginAs()
        val o = order(w)
        fun <T : Activity> start(cls: Class<T>, order: Orders.Order, source: Int = 1) =
            launch(cls, Intent().putExtra("orderNum", order.orderNum).putExtra("source", source))

        val visit = start(QueRenShangMenActivity::class.java, o)
        visit.findViewById<View>(R.id.tv_confirm).performClick()
        toast("请上传上门照片")
        val cancel = start(CancelOrderActivity::class.java, o)
        cancel.findViewById<View>(R.id.tvCommit).performClick()
        toast("请输入取消原因")
        val complain = start(TouSuJuBaoActivity::class.java, o)
        complain.findViewById<View>(R.id.tv_commit).performClick()
        toast("请输入您举报的原因")
        // All three empty submissions are stopped before any request, so the order status is
        // untouched.
        assertEquals(Orders.TO_CONFIRM, o.orderStatus)

        // completing before arrival, complaining or rating an open order
        val early = start(QueRenShangMenActivity::class.java, o, source = 2)
        // Assigned directly, so the screen passes its own top-photo check without an upload; the
        // server then refuses completion because the order is not in service.
        early.topImageUrl = "http://x/top.png"
        openPicker(addTile(early, R.id.recycler_view_bottom))
        PictureSelectionConfig.listener.onResult(mutableListOf(photo()))
        early.findViewById<View>(R.id.tv_confirm).performClick()
        toast("订单不在服务中，不能完成服务")
        start(AddCommentActivity::class.java, o)
        // Opening the rating screen for an order that is not done is refused by the server as soon
        // as the screen loads.
        toast("订单未完成，不能评价")

        synchronized(server.state) { o.orderStatus = Orders.DONE }
        cancel.findViewById<EditText>(R.id.et_password).setText("不想做了")
        // The pause separates this tap from the earlier tap on tvCommit at the start of the test.
        Thread.sleep(650)
        cancel.findViewById<View>(R.id.tvCommit).performClick()
        toast("订单已完成，不能取消")
        assertFalse(cancel.isFinishing)

        val rate = start(AddCommentActivity::class.java, o)
        // Two rating screens are opened on the same done order. The first saves 5 stars, so the
        // second's 2 stars are refused and the score stays 5.
        val again = start(AddCommentActivity::class.java, o)
        rate.findViewById<View>(R.id.tv_commit).performClick()
        toast("请选择评分")
        rate.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 5f
        Thread.sleep(650)
        rate.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { rate.isFinishing }
        again.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 2f
        again.findViewById<View>(R.id.tv_commit).performClick()
        toast("该订单已评价")
        assertEquals(5, o.commentScore)

        // no screen offers deleting an open order: the app's request is refused
        val open = order(w, Orders.IN_SERVICE)
        var refused: Throwable? = null
        // Net.post is called directly because no screen offers this request. onError records the
        // refusal for the wait below.
        Net.post(again, UrlUtils.delOrderMaster, mapOf("orderNum" to open.orderNum), object : Net.Callback() {
            override fun onSuccess(t: Any?, info: String?) {}
            override fun onError(apiException: Throwable?) { refused = apiException }
        })
        waitUntil { refused != null }
        assertEquals("订单未结束，不能删除", refused!!.message)
        assertFalse(open.deleted)
    }
}
