/*
 * Robolectric tests run the order hall end to end against the stub server. They seed waiting
 * orders into server.state, launch MainActivity to get its HomeFragment, then tap rows, dialogs
 * and wheels, and check both the screens and the server's order records. Orders and worker fields
 * are changed inside synchronized(server.state), so these edits and reads hold the same monitor as
 * every other synchronized use of that state. Robolectric only records the activities the app
 * starts, so each test builds the next screen itself from the recorded Intent. Private screen
 * fields are reached by reflection to inject location failures and to watch the city list load.
 */
package com.dorromex.product

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.contrarywind.view.WheelView
import com.dorromex.product.ui.ChooseCityActivity
import com.dorromex.product.ui.face.FaceActivity
import com.dorromex.product.ui.home.HomeFragment
import com.dorromex.product.ui.home.qiandanDetail.QiangDanDetailActivity
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.ui.order.GrabOrderSuccessActivity
import com.dorromex.product.utils.LoginUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Orders
import stubserver.State
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HallTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads the server's current order store.
     */
    private val orders get() = server.state.orders()

    /** A fresh order waiting in the hall (newest orders are listed first). */
    private fun newOrder(skill: Int = 101): Orders.Order = synchronized(server.state) {
        // The id is one above the highest existing id. maxOf throws on an empty list, so the store
        // must already hold an order. Example: with a highest id of 7 the order gets id 8,
        // orderNum "T8", feeTotal 58.0, address "测试路 8 号" and mobile "13900001008" (1000 + 8).
        Orders.Order().apply {
            id = orders.list.maxOf { it.id } + 1; orderNum = "T$id"; secondSkillId = skill; secondSkillName = "技能$skill"
            parentSkillName = "家电维修"; serBeginTime = "2024-07-01 09:00"; serEndTime = "2024-07-01 11:00"
            serviceAddress = "测试路 $id 号"; feeTotal = 50.0 + id; orderRemark = "备注$id"; serviceNote = "内容$id"
            employerNickName = "客户$id"; employerMobile = "1390000${1000 + id}"
            // The order is added inside the same synchronized block that chose its id, so two
            // concurrent additions cannot take the same maximum.
            orders.list.add(this)
        }
    }

    /**
     * Sets every worker field that the refusal test below checks in turn, so a qualified worker's
     * grab goes through. Applied to the logged-in worker and returned for chaining.
     */
    private fun State.Worker.qualify(skill: Int = 101) = apply {
        checkStatus = 3; skills.add(skill); certStatus[skill] = 3; faceChecked = true
    }

    private fun startMain(gpsAccepted: Boolean = true): Pair<MainActivity, HomeFragment> {
        // Location permissions are granted before the activity is built, so the screen's location
        // path starts with them already in place.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The stored GPS flag decides whether the location tip appears. locationTipAsksOnce...
        // passes false to see the tip; every other caller skips it.
        LoginUtils.setGpsAccept(gpsAccepted)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first throws if no HomeFragment is attached after setup.
        return main to main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun row(home: HomeFragment, order: Orders.Order): View {
        val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        // Looks the row up by orderNum instead of by position. While the order is not in the
        // adapter, indexOfFirst gives -1, no view holder matches, and the wait keeps going. It
        // also waits until a bound view exists for that position.
        waitUntil { row = list.findViewHolderForAdapterPosition(home.adapter.data.indexOfFirst { it.orderNum == order.orderNum })?.itemView; row != null }
        return row!!
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Reads tvAddress inside the title bar rl_title, which holds the hall's location label.
     */
    private fun label(home: HomeFragment) = text(home.requireView().findViewById(R.id.rl_title), R.id.tvAddress)

    /** AMap's servers are not reached: its SDK answers the screen's listener with a connection failure. */
    private fun failedFix(owner: Any) {
        // getDeclaredField only searches the owner's own class, so owner must itself declare
        // mLocationListener. The field is opened with isAccessible so the private listener can be
        // called directly.
        val f = owner.javaClass.getDeclaredField("mLocationListener").apply { isAccessible = true }
        (f.get(owner) as AMapLocationListener).onLocationChanged(AMapLocation("").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_CONNECTION })
    }

    @Test
    fun hallListsWaitingOrdersFiguresAndNoticesPagesRefreshesAndShowsEmptyView() {
        loginAs()
        repeat(11) { newOrder() }
        val (_, home) = startMain()
        val v = home.requireView()
        // Snapshot of the server's waiting orders taken after the hall opened. The page assertions
        // below compare against its order, newest first.
        val waiting = orders.waiting()
        // The first page holds 10 rows while the total counter shows all waiting orders;
        // repeat(11) makes sure there are more than 10.
        waitUntil { home.adapter.data.size == 10 && text(v, R.id.tvTotalCount) == "${waiting.size}" }
        assertEquals(waiting.take(10).map { it.orderNum }, home.adapter.data.map { it.orderNum })
        assertTrue(texts(v).containsAll(listOf(waiting[0].serviceAddress, "订单要求: ${waiting[0].orderRemark}", waiting[0].employerNickName)))
        // No order has been grabbed yet, so today's count and money start at zero.
        assertEquals(listOf("0", "0.0"), listOf(text(v, R.id.tvTodayCount), text(v, R.id.tvTodayMoney)))
        val notices = server.state.seed.getAsJsonArray("notices").map { it.asJsonObject["content"].asString }
        // The marquee gets one flipper child per seeded notice.
        assertTrue(texts(v).contains(notices[0]) && v.findViewById<android.widget.ViewFlipper>(R.id.vfMarquee).childCount == notices.size)

        val refresh = v.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoLoadMore()
        // Page two brings the list up to 20 rows, or fewer if fewer orders are waiting.
        waitUntil { home.adapter.data.size == minOf(20, waiting.size) }
        // Another worker grabs the newest order directly in the store, behind the app's back, so
        // only a refresh can drop it from the list.
        synchronized(server.state) { orders.grab(waiting[0], server.state.newWorker(nextPhone())) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // lets the footer/header close
        refresh.autoRefresh()
        // After the refresh the list is back to one page of 10, now starting at the second-newest
        // order.
        waitUntil { home.adapter.data.size == 10 && home.adapter.data[0].orderNum == waiting[1].orderNum }

        // Every waiting order is pulled out of the store at once and kept, so the next refresh
        // finds nothing.
        val held = synchronized(server.state) { orders.waiting().also { orders.list.removeAll(it) } }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            refresh.autoRefresh()
            // The empty view's text and a total count of 0 both have to appear.
            waitUntil { texts(v).contains("暂无数据") && text(v, R.id.tvTotalCount) == "0" }
            assertTrue(home.adapter.data.isEmpty())
        } finally {
            // The held orders are put back even if an assertion above failed.
            synchronized(server.state) { orders.list.addAll(held) }
        }
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        loginAs()
        repeat(11) { newOrder() }
        val (_, home) = startMain()
        waitUntil { home.adapter.data.size == 10 }
        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The first load-more request is refused. What follows checks that the retry fetches page
        // two.
        loadMoreAfterARefusal(refresh, "workerOrder/getWorkerOrderMasterList")
        val waiting = orders.waiting()
        waitUntil { home.adapter.data.size == minOf(20, waiting.size) }
        // Exactly the first 20 waiting orders, in order, means page two was neither skipped nor
        // loaded twice after the refusal.
        assertEquals(waiting.take(20).map { it.orderNum }, home.adapter.data.map { it.orderNum })
    }

    @Test
    fun tappingAnOrderOpensItsDetail() {
        loginAs()
        val order = newOrder()
        val (main, home) = startMain()
        row(home, order).performClick()
        // nextStartedActivity pops the recorded Intent, and the detail screen is then built from
        // it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(QiangDanDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(QiangDanDetailActivity::class.java, intent).setup().get()
        waitUntil { text(detail.window.decorView, R.id.tvAddress) == order.serviceAddress }
        // The skill line is parentSkillName + "-" + secondSkillName, and the time is
        // serBeginTime-serEndTime. The fee shows as an integer: 58.0 appears as "58".
        assertTrue(texts(detail).containsAll(listOf("抢单详情", "家电维修-技能101", "2024-07-01 09:00-2024-07-01 11:00",
            order.orderRemark, order.serviceNote, "${order.feeTotal.toInt()}", order.employerNickName, order.employerMobile)))
    }

    @Test
    fun grabbingFromListOrDetailGivesTheOrderToTheWorker() {
        val w = loginAs().qualify()
        val fromList = newOrder()
        val fromDetail = newOrder()
        val (main, home) = startMain()
        // Grabbing from a row goes through tvGrabOrder and a confirmation dialog.
        row(home, fromList).findViewById<View>(R.id.tvGrabOrder).performClick()
        assertTrue(texts(main).contains("是否确认抢单? "))
        click(main, "确定")
        // Waits for the grabbed row to leave the list and for today's count to reach 1.
        waitUntil { home.adapter.data.none { it.orderNum == fromList.orderNum } && text(home.requireView(), R.id.tvTodayCount) == "1" }
        // The rows still shown follow the server's remaining waiting orders, nine of them.
        assertEquals(orders.waiting().take(9).map { it.orderNum }, home.adapter.data.map { it.orderNum })
        assertEquals(listOf(Orders.TO_CONFIRM, w.id), listOf(fromList.orderStatus, fromList.workerId))
        // Today's money shows the fee as Double text, so 58.0 appears as "58.0".
        assertEquals("${fromList.feeTotal}", text(home.requireView(), R.id.tvTodayMoney))
        val success = shadowOf(main).nextStartedActivity
        assertEquals(GrabOrderSuccessActivity::class.java.name, success.component!!.className)

        val page = Robolectric.buildActivity(GrabOrderSuccessActivity::class.java, success).setup().get()
        page.findViewById<View>(R.id.btnCallPhone).performClick()
        val dial = shadowOf(page).nextStartedActivity
        // The call button dials the customer's number from the grabbed order.
        assertEquals(Intent.ACTION_DIAL to "tel:${fromList.employerMobile}", dial.action to dial.dataString)
        page.findViewById<View>(R.id.btnOrderList).performClick()
        // The order-list button opens a screen with index extra 1 and closes the success page.
        assertEquals(1, shadowOf(page).nextStartedActivity.getIntExtra("index", -1))
        assertTrue(page.isFinishing)

        val detail = Robolectric.buildActivity(QiangDanDetailActivity::class.java,
            Intent(main, QiangDanDetailActivity::class.java).putExtra("orderNum", fromDetail.orderNum)).setup().get()
        waitUntil { text(detail.window.decorView, R.id.tvAddress) == fromDetail.serviceAddress }
        detail.findViewById<View>(R.id.tvGrad).performClick()
        click(detail, "确定")
        waitUntil { detail.isFinishing && home.adapter.data.none { it.orderNum == fromDetail.orderNum } }
        // After a grab from the detail screen, the next screen receives the customer's phone as
        // the "phone" extra.
        assertEquals(fromDetail.employerMobile, shadowOf(detail).nextStartedActivity.getStringExtra("phone"))
        // Both orders now belong to the worker, in the order they were grabbed.
        assertEquals(listOf(fromList, fromDetail), orders.of(w.id))
    }

    @Test
    fun choosingACityFromTheHallUpdatesItsLocationLabel() {
        loginAs()
        val (main, home) = startMain()
        home.requireView().findViewById<View>(R.id.llLocation).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val city = Robolectric.buildActivity(ChooseCityActivity::class.java, intent).setup().get()
        // A connection failure is injected into the city screen's listener before tapping the
        // locate button, so that tap shows the failure toast.
        failedFix(city)
        city.findViewById<View>(R.id.tvLocationCity).performClick()
        assertEquals("定位失败, 请重新定位", ShadowToast.getTextOfLatestToast())

        val countries = city.javaClass.getDeclaredField("countries").apply { isAccessible = true }
        // The private countries list is watched so the chooser is opened only after the region
        // data has arrived.
        waitUntil { (countries.get(city) as List<*>).isNotEmpty() }
        city.findViewById<View>(R.id.llChoose).performClick()
        val province = city.findViewById<WheelView>(R.id.wheelViewProvince)
        val district = city.findViewById<WheelView>(R.id.wheelViewDistrict)
        // The province wheel needs a height for tap() to compute a row position, and the district
        // wheel must hold its first 3 entries.
        waitUntil { province.height > 0 && district.adapter.itemsCount == 3 }
        // One row down on the province wheel reloads the districts below it. The wait checks the
        // first district of the new choice.
        tap(province, 1)
        waitUntil { district.adapter.getItem(0).toString() == "越秀区" }
        tap(district, 2)
        click(city, "确定")
        // The chosen line joins province, city and district, but the hall's label below leaves out
        // the province.
        assertEquals("广东省广州市天河区", text(city.window.decorView, R.id.tvCity))
        assertTrue(city.isFinishing)
        waitUntil { label(home) == "广州市天河区" }
    }

    @Test
    fun cityDialogConfirmsWhatItsWheelsShowAfterAFailedOrEmptyLoadAndLeavingReleasesLocation() {
        loginAs()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The controller is kept so the screen can be taken through pause, stop and destroy at the
        // end.
        val screen = Robolectric.buildActivity(ChooseCityActivity::class.java).setup()
        val city = screen.get()
        val countries = city.javaClass.getDeclaredField("countries").apply { isAccessible = true }
        waitUntil { (countries.get(city) as List<*>).isNotEmpty() }
        // Clicks llChoose to open the chooser and returns its three wheels once the province wheel
        // is laid out.
        fun wheels(): List<WheelView> {
            city.findViewById<View>(R.id.llChoose).performClick()
            val w = listOf(R.id.wheelViewProvince, R.id.wheelViewCity, R.id.wheelViewDistrict).map { city.findViewById<WheelView>(it) }
            waitUntil { w[0].height > 0 }
            return w
        }
        var (province, town, district) = wheels()
        // the next province's cities fail to load: its wheel goes back to the province still loaded
        whileRefusing("auxiliary/getCity") { tap(province, 1) }
        assertEquals(0, province.currentItem)
        // confirmed without scrolling: the entries that the wheels show
        click(city, "确定")
        assertEquals("浙江省杭州市上城区", text(city.window.decorView, R.id.tvCity))
        // a city without districts, then a province without cities: the wheels below empty
        Thread.sleep(700) // llChoose ignores a second tap within 600 ms
        // The chooser is opened again and the wheel variables point at its wheels, so the taps
        // below hit the visible dialog.
        wheels().let { province = it[0]; town = it[1]; district = it[2] }
        val none = StubServer.Handler { StubServer.ok(listOf<Any>()) }
        // Cities whose district list comes back empty leave the district wheel with no items.
        whileAnswering("auxiliary/getCountry", none) { tap(town, 1) }
        assertEquals(0, district.adapter.itemsCount)
        whileAnswering("auxiliary/getCity", none) { tap(province, 1) }
        // A province with no cities empties both lower wheels.
        assertEquals(listOf(0, 0), listOf(town.adapter.itemsCount, district.adapter.itemsCount))
        val client = city.javaClass.getDeclaredField("mLocationClient").apply { isAccessible = true }.get(city) as AMapLocationClient
        screen.pause().stop().destroy()
        // Leaving the screen must stop its AMap client. The test waits for isStarted to turn false
        // after destroy.
        waitUntil { !client.isStarted }
    }

    /** Taps the wheel [steps] rows below its centre. */
    private fun tap(wheel: WheelView, steps: Int) {
        // Offset below centre = steps × 16 × scaledDensity × 2.2. Example: steps 2 at
        // scaledDensity 1.0 gives 70.4 px.
        val y = wheel.height / 2f + steps * 16 * wheel.resources.displayMetrics.scaledDensity * 2.2f
        val t = SystemClock.uptimeMillis()
        // Down and up share one time and one point at x = 10, so the wheel gets a tap with no
        // movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    @Test
    fun locationTipAsksOnceAndAFailedFixPromptsForNotifications() {
        loginAs()
        val (main, home) = startMain(gpsAccepted = false)
        val tip = "请开启定位服务, 以便为您推荐附近订单"
        // With the GPS flag off, the tip is shown on launch.
        assertTrue(texts(main).contains(tip))
        main.findViewById<View>(R.id.tv_cancel).performClick()
        // Cancelling hides the tip and leaves the flag off, and the label stays at its locating
        // text.
        assertFalse(texts(main).contains(tip) || LoginUtils.isGpsAccept())
        assertEquals("定位中", label(home))

        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are turned off so that the failed fix below leads to the notification
        // prompt.
        shadowOf(manager).setNotificationsEnabled(false)
        val (again, home2) = startMain(gpsAccepted = false)
        click(again, "去开启")
        // Accepting the tip stores the flag.
        assertTrue(LoginUtils.isGpsAccept())
        failedFix(home2)
        // A failed fix changes the label and, with notifications off, opens an AlertDialog.
        assertEquals("定位失败", label(home2))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("开启通知", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity leaves the Intent queued, and the wait goes on until the
        // settings Intent shows up.
        waitUntil { shadowOf(again).peekNextStartedActivity()?.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }

        // Once the flag is stored, a new main screen does not show the tip again.
        assertFalse(texts(Robolectric.buildActivity(MainActivity::class.java).setup().get()).contains(tip))
    }

    @Test
    fun grabIsRefusedByTheWorkersStateInRuleOrderWithTheRouteTheAppTakes() {
        val w = loginAs()
        val order = newOrder(skill = 101)
        val (main, home) = startMain()
        // Mutates the shared worker, tries to grab, checks the refusal dialog text, taps its
        // button and returns the Intent for the screen it opens. The changes add up across calls,
        // so each call covers the next rule in the order.
        fun refused(setUp: State.Worker.() -> Unit, dialogText: String, button: String, route: Class<*>): Intent {
            synchronized(server.state) { w.setUp() }
            row(home, order).findViewById<View>(R.id.tvGrabOrder).performClick()
            click(main, "确定")
            waitUntil { find(main.window.decorView, button) != null }
            assertTrue(dialogText, texts(main).any { it.contains(dialogText) })
            click(main, button)
            return shadowOf(main).nextStartedActivity.also { assertEquals(route.name, it.component!!.className) }
        }
        // Identity review comes first: unsubmitted, pending, rejected with its reason, and only
        // then the skill check.
        refused({ checkStatus = 0 }, "需要实名认证", "去认证", ShiMingRenZhengActivity::class.java)
        refused({ checkStatus = 1 }, "实名认证审核中", "去查看", ShenHeJieGuoActivity::class.java)
        refused({ checkStatus = 2; checkReason = "照片模糊" }, "照片模糊", "重新认证", ShiMingRenZhengActivity::class.java)
        refused({ checkStatus = 3 }, "需要技能认证", "去认证", ShanChangJiNengActivity::class.java)
        // Once the skill is held, the certificate check routes to its upload screen and carries
        // the skill id.
        val cert = refused({ skills.add(101) }, "需要证件认证", "去认证", ZhengJianRenZhengActivity::class.java)
        assertEquals(101, cert.getIntExtra("skillId", -1))
        refused({ certStatus[101] = 1 }, "证件认证审核中", "去查看", ShenHeJieGuoActivity::class.java)
        refused({ certStatus[101] = 2; certReason[101] = "证件过期" }, "证件过期", "重新认证", ZhengJianRenZhengActivity::class.java)
        // With the certificate approved, the last check is face recognition.
        refused({ certStatus[101] = 3 }, "人脸识别", "确认", FaceActivity::class.java)
        // None of the refused attempts changed the order.
        assertEquals(Orders.WAITING, order.orderStatus)
        synchronized(server.state) { w.faceChecked = true }
        row(home, order).findViewById<View>(R.id.tvGrabOrder).performClick()
        click(main, "确定")
        // With every check passed, the same grab gives the order to this worker.
        waitUntil { order.orderStatus == Orders.TO_CONFIRM && order.workerId == w.id }
    }

    @Test
    fun anOrderAlreadyTakenIsRefusedWithAMessageAndTheHallReloads() {
        loginAs().qualify()
        val inList = newOrder()
        val inDetail = newOrder()
        val (main, home) = startMain()
        // Waits for the row to show before the order is taken away in the store.
        row(home, inList)
        val detail = Robolectric.buildActivity(QiangDanDetailActivity::class.java,
            Intent(main, QiangDanDetailActivity::class.java).putExtra("orderNum", inDetail.orderNum)).setup().get()
        waitUntil { text(detail.window.decorView, R.id.tvAddress) == inDetail.serviceAddress }
        // Another worker takes both orders while this worker's list and detail screen still show
        // them.
        synchronized(server.state) {
            val other = server.state.newWorker(nextPhone())
            orders.grab(inList, other)
            orders.grab(inDetail, other)
        }
        row(home, inList).findViewById<View>(R.id.tvGrabOrder).performClick()
        click(main, "确定")
        waitUntil { ShadowToast.getTextOfLatestToast() == "手慢了，该订单已被抢走" }
        // After the refusal toast the hall reloads and drops the taken order.
        waitUntil { home.adapter.data.none { it.orderNum == inList.orderNum } }

        detail.findViewById<View>(R.id.tvGrad).performClick()
        click(detail, "确定")
        // The toast is reset so that the earlier identical toast cannot satisfy the wait below.
        ShadowToast.reset()
        waitUntil { ShadowToast.getTextOfLatestToast() == "手慢了，该订单已被抢走" }
        assertFalse(detail.isFinishing)
        // A refused grab on the detail screen keeps it open and starts no other screen.
        assertNull(shadowOf(detail).nextStartedActivity)
        // The hall also drops the order taken from under the detail screen.
        waitUntil { home.adapter.data.none { it.orderNum == inDetail.orderNum } }
    }
}
