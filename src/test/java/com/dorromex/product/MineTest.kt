/*
 * Robolectric tests cover the worker's Mine tab and the screens it opens: the profile card, avatar
 * and nickname editing, service area, skills, share, customer service, logout and certification
 * routing. Each test logs in a stub-server worker, sets its fields directly, opens screens through
 * real taps and calls settle() so requests finish before assertions. Robolectric only records the
 * Intents the app starts; next() pops them, and start()/openFrom() build the target activity from
 * them. Results are checked in three places: on screen, in the server's worker record and in
 * LoginUtils' stored user info.
 */
package com.dorromex.product

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.dorromex.product.ui.login.login.LoginActivity
import com.dorromex.product.ui.mine.MineFragment
import com.dorromex.product.ui.mine.myNews.MyNewsActivity
import com.dorromex.product.ui.mine.mySet.MySettingActivity
import com.dorromex.product.ui.mine.myWallet.MyWalletActivity
import com.dorromex.product.ui.mine.personInfo.NickNameActivity
import com.dorromex.product.ui.mine.personInfo.PersonInfoActivity
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.share.ShareActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.widget.XMobileTipPopup
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {

    /** Waits until no request is in flight and every answer has reached the screen. */

    /** The main screen, switched to the Mine tab with its requests answered. */
    private fun openMine(): ActivityController<MainActivity> {
        // tab2 is the Mine tab; the tap happens after setup and before settling its requests.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.tab2).performClick()
        settle()
        return main
    }

    private fun mine(main: ActivityController<MainActivity>) =
        main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()

    /**
     * Pops the most recent recorded start, so each call consumes one Intent.
     */
    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().also { settle() }

    /** Taps [click] on [a] and starts the screen it asked for. */
    private fun <T : Activity> openFrom(a: Activity, click: View): T {
        click.performClick()
        settle()
        val intent = next(a)
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<T>, intent).get()
    }

    /**
     * Taps the first TextView whose whole text equals text. It throws if none is found.
     */
    private fun click(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }!!.performClick()

    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Taps the row below the wheel's current one, as a finger would. */
    private fun pickNext(wheel: WheelView) {
        // Same offset as one step of HallTest's tap: 16 × scaledDensity × 2.2, e.g. 35.2 px at
        // scaledDensity 1.0. Settles afterwards so the lower wheels reload.
        val y = wheel.height / 2f + 16 * wheel.resources.displayMetrics.scaledDensity * 2.2f
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        settle()
    }

    private fun row(list: RecyclerView, name: String) {
        // Only direct children of the list count, so a nested view whose text matches is not
        // clicked by itself.
        find(list) { it.parent == list && texts(it).contains(name) }!!.performClick()
        settle()
    }

    @Test
    fun mineCardShowsServerProfileAndLinksOpenTheirScreens() {
        val w = loginAs()
        // Profile fields are set on the server before the tab opens, so the card shows what the
        // server returns.
        w.nickname = "李师傅"; w.provinceName = "浙江省"; w.cityName = "杭州市"; w.areaName = "西湖区"
        val main = openMine()
        val a = main.get()
        assertEquals("李师傅", text(mine(main), R.id.tvName))
        assertEquals(w.phone, text(mine(main), R.id.tvPhone))
        // The service address joins province, city and area with no separator.
        assertEquals("浙江省杭州市西湖区", text(mine(main), R.id.tvServiceAddress))
        mapOf(R.id.click_news to MyNewsActivity::class, R.id.click_person_info to PersonInfoActivity::class,
            R.id.tv_gerenziliao to PersonInfoActivity::class, R.id.tv_wodeqianbao to MyWalletActivity::class,
            R.id.tv_shezhi to MySettingActivity::class, R.id.tv_fenxiang to ShareActivity::class,
            R.id.llChooseSkill to ShanChangJiNengActivity::class, R.id.tv_jinengrenzheng to ShanChangJiNengActivity::class,
            R.id.tv_shimingrenzheng to ShiMingRenZhengActivity::class
        ).forEach { (id, screen) ->
            mine(main).findViewById<View>(id).performClick()
            // Settles after each tap so routes that wait on a request have started their screen
            // before next() reads it.
            settle()
            assertEquals(screen.java.name, next(a).component!!.className)
        }
        // My Orders opens MainActivity at index 1 with no request, so there is no settle.
        mine(main).findViewById<View>(R.id.tv_wodedingdan).performClick()
        val orders = next(a)
        assertEquals(MainActivity::class.java.name, orders.component!!.className)
        assertEquals(1, orders.getIntExtra("index", -1))
    }

    @Test
    fun mineTabLeftBeforeTheProfileArrivesTakesTheLateAnswerQuietly() {
        loginAs()
        val left = CountDownLatch(1)
        // The handler blocks for up to 5 seconds on the latch before answering with the worker's
        // profile. The answer therefore arrives only after the screen below has been destroyed.
        whileAnswering("workerHome/getWorkerInfoData", { r -> left.await(5, TimeUnit.SECONDS); StubServer.ok(server.state.userJson(server.worker(r), null)) }) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            main.get().findViewById<View>(R.id.tab2).performClick()
            main.pause().stop().destroy()
            left.countDown()
            // The test only needs settle() to finish without error once the late answer reaches a
            // destroyed screen.
            settle()
        }
    }

    @Test
    fun avatarIsPickedUploadedSavedAndShownOnTheCard() {
        val w = loginAs()
        val main = openMine()
        // The main screen is paused while the profile is open and resumed at the end, so the card
        // is refreshed on return.
        main.pause()
        val info = openFrom<PersonInfoActivity>(main.get(), mine(main).findViewById(R.id.click_person_info))
        info.findViewById<View>(R.id.click_header).performClick()
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, next(info).component!!.className)
        // An 8 × 8 PNG written to a temp file serves as the picked image.
        val file = File.createTempFile("crop", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Calls the picker's static result listener directly. The original, cut and compressed
        // paths all point at the same file.
        fun pick() = PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            path = file.path; isCut = true; cutPath = file.path; isCompressed = true; compressPath = file.path
        }))
        // a save the server refuses closes the loading overlay
        whileRefusing("workerHome/updateWorkerNickName") {
            pick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络异常" }
        }
        // After the refused save no LoadingPopupView is left in the profile's window.
        assertNull(find(info.window.decorView) { it is LoadingPopupView })
        pick()
        waitUntil { w.avatar.contains("/mine/avatar/") }
        // The uploaded avatar's URL serves exactly the bytes of the picked file.
        assertTrue(URL(w.avatar).readBytes().contentEquals(file.readBytes()))
        main.resume()
        settle()
        // After resuming, the stored user info holds the new avatar URL.
        assertEquals(w.avatar, LoginUtils.getUserInfo()!!.avatar)
    }

    @Test
    fun nicknameIsSavedAndShownInProfile() {
        val w = loginAs().apply { nickname = "张师傅" }
        val ctl = start(PersonInfoActivity::class.java)
        val info = ctl.get()
        val nick = openFrom<NickNameActivity>(info, info.findViewById(R.id.click_nickname))
        assertEquals("张师傅", nick.findViewById<EditText>(R.id.et_password).text.toString())
        // Padded with spaces: the saved nickname below has them trimmed.
        nick.findViewById<EditText>(R.id.et_password).setText(" 王师傅 ")
        nick.findViewById<View>(R.id.tv_right).performClick()
        settle()
        assertTrue(nick.isFinishing)
        assertEquals("王师傅", w.nickname)
        // Pausing and resuming makes the profile screen read the saved nickname again.
        ctl.pause().resume()
        settle()
        assertEquals("王师傅", text(info, R.id.tv_nickname))
    }

    @Test
    fun nicknameBlankIsStoppedOnScreenTooLongIsRefusedByServer() {
        val w = loginAs()
        val old = w.nickname
        val nick = start(NickNameActivity::class.java).get()
        nick.findViewById<EditText>(R.id.et_password).setText("   ")
        nick.findViewById<View>(R.id.tv_right).performClick()
        // There is no settle after the tap, so the blank name is refused before any request.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        // 17 characters, one over the 16-character limit; the server refuses it with its own
        // message.
        nick.findViewById<EditText>(R.id.et_password).setText("一二三四五六七八九十一二三四五六七")
        nick.findViewById<View>(R.id.tv_right).performClick()
        settle()
        assertEquals("昵称不能超过16个字", ShadowToast.getTextOfLatestToast())
        assertFalse(nick.isFinishing)
        assertEquals(old, w.nickname)
        // The refusal changes neither the server record nor the stored user info.
        assertEquals(old, LoginUtils.getUserInfo()!!.nickname)
    }

    @Test
    fun serviceAreaIsChosenFromMineTabAndFromProfile() {
        val w = loginAs()
        val main = openMine()
        mine(main).findViewById<View>(R.id.llChooseAddress).performClick()
        settle()
        val dialog = main.get().window.decorView
        // One row down on the province wheel picks the next province, and the lower wheels reload
        // to its first city and district.
        pickNext(dialog.findViewById(R.id.wheelViewProvince))
        dialog.findViewById<View>(R.id.tvOk).performClick()
        settle()
        // Those picks save these codes for province, city and area.
        assertEquals(listOf(440000, 440100, 440104), listOf(w.province, w.city, w.area))
        assertEquals("广东省广州市越秀区", text(mine(main), R.id.tvServiceAddress))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        val info = openFrom<PersonInfoActivity>(main.get(), mine(main).findViewById(R.id.tv_gerenziliao))
        assertEquals("广东省广州市越秀区", text(info, R.id.tv_address))
        info.findViewById<View>(R.id.click_address).performClick()
        settle()
        // One row down on the district wheel changes only the area, so the code moves from 440104
        // to 440105.
        pickNext(info.window.decorView.findViewById(R.id.wheelViewDistrict))
        info.window.decorView.findViewById<View>(R.id.tvOk).performClick()
        settle()
        assertEquals(440105, w.area)
        assertEquals("广东省广州市海珠区", text(info, R.id.tv_address))
    }

    @Test
    fun cityWithoutDistrictsStillOpensTheMineTabAndTheProfile() {
        loginAs().apply { provinceName = "浙江省"; cityName = "杭州市"; areaName = "" }
        // getCountry answers with an empty district list while both screens load.
        whileAnswering("auxiliary/getCountry", { StubServer.ok(listOf<Any>()) }) {
            // With no districts, both screens show only province and city.
            assertEquals("浙江省杭州市", text(mine(openMine()), R.id.tvServiceAddress))
            assertEquals("浙江省杭州市", text(start(PersonInfoActivity::class.java).get(), R.id.tv_address))
        }
    }

    private fun skills() = start(ShanChangJiNengActivity::class.java).get()

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    @Test
    fun skillWithoutCertificateIsSavedAndShownInProfile() {
        val w = loginAs()
        val main = openMine()
        val s = openFrom<ShanChangJiNengActivity>(main.get(), mine(main).findViewById(R.id.llChooseSkill))
        // The left column lists the parent skills in server order.
        assertEquals(listOf("家电维修", "保洁", "搬家", "水电维修", "临时工"), texts(list(s, R.id.recycler_view_left)))
        row(list(s, R.id.recycler_view_right), "洗衣机维修")
        s.findViewById<View>(R.id.tvOk).performClick()
        settle()
        assertEquals(listOf(102), w.skills)
        assertEquals("技能认证成功", ShadowToast.getTextOfLatestToast())
        // A skill with no certificate step finishes the screen without starting another.
        assertTrue(s.isFinishing && shadowOf(s).nextStartedActivity == null)
        val info = start(PersonInfoActivity::class.java).get()
        // The profile shows the skill as parent-child.
        assertEquals("家电维修-洗衣机维修", text(info, R.id.tvShanChangJiNeng))
    }

    @Test
    fun skillsRouteOnCertificateStateAndTemporaryWorkTakesSeveral() {
        val w = loginAs()
        // Opens a fresh skill screen, taps the named skill on the right, confirms and settles.
        fun choose(name: String): ShanChangJiNengActivity = skills().also {
            row(list(it, R.id.recycler_view_right), name)
            it.findViewById<View>(R.id.tvOk).performClick()
            settle()
        }
        // needs a certificate: saved, then on to upload it
        var s = choose("空调维修")
        assertEquals(listOf(101), w.skills)
        var to = next(s)
        assertEquals(ZhengJianRenZhengActivity::class.java.name, to.component!!.className)
        assertEquals(101, to.getIntExtra("skillId", -1))
        // held, certificate not yet sent: straight to the upload
        s = choose("空调维修")
        to = next(s)
        assertEquals(ZhengJianRenZhengActivity::class.java.name, to.component!!.className)
        assertEquals("空调维修", to.getStringExtra("skillName"))
        // rejected: the review result with the reason
        w.certStatus[101] = 2; w.certReason[101] = "证书照片不清晰"
        // A rejected certificate opens the review result screen with status 2 and the server's
        // reason.
        to = next(choose("空调维修"))
        assertEquals(ShenHeJieGuoActivity::class.java.name, to.component!!.className)
        assertEquals(2, to.getIntExtra("status", -1))
        assertEquals("证书照片不清晰", to.getStringExtra("reason"))
        // under review: cannot be picked
        w.certStatus[101] = 1
        s = choose("空调维修")
        // A certificate under review is not selectable, so confirming acts as if nothing was
        // chosen.
        assertEquals("请选择擅长技能", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(s).nextStartedActivity)
        // temporary work: several at once
        s = skills()
        // Switching the left column to temporary work lets more than one right-hand row be
        // selected.
        row(list(s, R.id.recycler_view_left), "临时工")
        row(list(s, R.id.recycler_view_right), "搬运小工")
        row(list(s, R.id.recycler_view_right), "活动帮工")
        s.findViewById<View>(R.id.tvOk).performClick()
        settle()
        // The earlier 101 stays, and the two temporary skills follow it.
        assertEquals(listOf(101, 501, 502), w.skills)
        assertTrue(s.isFinishing)
    }

    @Test
    fun skillConfirmedWithoutALoadedListStaysOnTheScreen() {
        loginAs()
        // With the certificate-skill request refused, confirming neither closes the screen nor
        // starts one.
        whileRefusing("certifiCard/selectWorkerHasCertSkillInfo") {
            val s = skills()
            s.findViewById<View>(R.id.tvOk).performClick()
            settle()
            assertFalse(s.isFinishing)
            assertNull(shadowOf(s).nextStartedActivity)
        }
    }

    @Test
    fun shareShowsInviteQrCodeAndSharesPosterToWeChatAndMoments() {
        loginAs()
        val main = openMine()
        val share = openFrom<ShareActivity>(main.get(), mine(main).findViewById(R.id.tv_fenxiang))
        val qr = share.findViewById<ImageView>(R.id.ivQrcode)
        waitUntil { (qr.drawable as? BitmapDrawable)?.bitmap?.width == qr.width } // fitted; the placeholder stays small
        for (target in listOf(R.id.ivShareWechat, R.id.ivSharePyq)) {
            // The toast is cleared per target so the earlier success toast cannot satisfy this
            // wait.
            ShadowToast.reset()
            // tv_right opens the share panel, and its targets are found in the window's decor
            // view.
            share.findViewById<View>(R.id.tv_right).performClick()
            share.window.decorView.findViewById<View>(target).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "分享成功" }
        }
    }

    @Test
    fun customerServicePhoneIsShownAndDialed() {
        loginAs()
        val main = openMine()
        val phone = server.state.seed["servicePhone"].asString
        mine(main).findViewById<View>(R.id.tv_kefuzhongxin).performClick()
        // The popup is found by its type anywhere in the main window.
        val popup = find(main.get().window.decorView) { it is XMobileTipPopup }!!
        // The popup shows the seeded service phone, and confirming dials it.
        assertEquals(phone, popup.findViewById<TextView>(R.id.tv_content).text.toString())
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        val dial = next(main.get())
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$phone", dial.dataString)
        // Confirming also dismisses the popup.
        assertFalse((popup as XMobileTipPopup).isShow)
    }

    @Test
    fun logoutClearsLoginAndOpensLoginScreen() {
        loginAs()
        val main = openMine()
        mine(main).findViewById<View>(R.id.tv_tuichudenglu).performClick()
        click(main.get().window.decorView, "确定")
        assertFalse(LoginUtils.isLogin())
        assertEquals("", LoginUtils.getToken())
        val login = next(main.get())
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK is set, so the login screen replaces the whole task.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun certificationEntryRoutesOnReviewStatus() {
        val w: State.Worker = loginAs()
        val main = openMine()
        // Status 1 comes with an empty reason; status 2 carries the rejection reason.
        for ((status, reason) in listOf(1 to "", 2 to "身份证照片模糊")) {
            w.checkStatus = status; w.checkReason = reason
            // The tap reads the server's latest review status, since checkStatus is changed only
            // on the server.
            mine(main).findViewById<View>(R.id.tv_shimingrenzheng).performClick()
            settle()
            val to = next(main.get())
            assertEquals(ShenHeJieGuoActivity::class.java.name, to.component!!.className)
            assertEquals(status, to.getIntExtra("status", -1))
            assertEquals(reason, to.getStringExtra("reason"))
            // The tap also stores the fetched status in LoginUtils' user info.
            assertEquals(status, LoginUtils.getUserInfo()!!.checkStatus)
        }
    }
}
