/*
 * Drives the worker's real-name, skill-certificate, grab and face-check flows under Robolectric
 * against the server from the shared base class, and checks both the screens and the server state.
 * Each test logs in, starts real activities and moves between them with open(). It types into
 * fields, presses buttons with tap() and answers the photo picker with pick(), which also waits
 * for the upload. review() calls the server's review endpoint so a test can approve or reject a
 * submission between screens. Taps within a test share lastTap, so any two are at least a second
 * apart.
 */
package com.dorromex.product

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.product.ui.face.FaceActivity
import com.dorromex.product.ui.home.qiandanDetail.QiangDanDetailActivity
import com.dorromex.product.ui.mine.MineFragment
import com.dorromex.product.ui.mine.shanchangjineng.ShanChangJiNengActivity
import com.dorromex.product.ui.mine.shimingrenzheng.ShiMingRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.ZhengJianRenZhengActivity
import com.dorromex.product.ui.mine.zhengjianrenzheng.shenhejieguo.ShenHeJieGuoActivity
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stubserver.Orders
import stubserver.State
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import javax.imageio.ImageIO
import kotlin.random.Random

/** SDK 35's ImageView.setImageURI(file) decodes through nCreate(fd, length, …), missing from Robolectric's legacy shadow: read it as a stream. */
@Implements(ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoder : ShadowImageDecoder() {
    /**
     * Replaces the descriptor-based decoder constructor: it wraps the descriptor in a
     * FileInputStream and calls ImageDecoder's stream-based nCreate by reflection. It passes a
     * 16384-byte array and hands on the caller's animation flag and source unchanged.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "nCreate", from(InputStream::class.java, FileInputStream(fd)),
                from(ByteArray::class.java, ByteArray(16384)), from(java.lang.Boolean.TYPE, preferAnimation), from(ImageDecoder.Source::class.java, src))
    }
}

/**
 * The Config line installs FileImageDecoder for every test here. Every test starts with loginAs(),
 * and several keep the returned worker so they can read back checkStatus, certStatus or
 * faceChecked after acting on the screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoder::class])
class CertTest : AppTest() {

    /**
     * Runs the activity through setup() and then calls settle() before handing back the
     * controller, so callers see the screen only after the base class's settling step.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(cls, intent).setup().also { settle() }

    /** Starts the screen [a] asked for. */
    private fun open(a: Activity): Activity {
        // Takes the next intent the activity started. If nothing was started, reading its
        // component throws, so the test fails where the expected navigation was missing; the same
        // intent is passed on so its extras reach the new screen.
        val intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent).get()
    }

    /**
     * Epoch milliseconds of the previous tap; starting at 0 makes the first tap wait for nothing.
     */
    private var lastTap = 0L

    /** A tap, as a user makes it: not within the screens' double-tap guards (600/800 ms). */
    private fun tap(v: View) {
        // Sleeps out the rest of one second since the last tap; e.g. last tap at 5000 and now 5300
        // sleeps 700 ms, and maxOf keeps the value at 0 once more than a second has passed, since
        // sleep refuses negatives.
        Thread.sleep(maxOf(0, lastTap + 1000 - System.currentTimeMillis()))
        // The time is taken before the click, so any time the click and settle() take counts
        // toward the next gap.
        lastTap = System.currentTimeMillis()
        v.performClick()
        settle()
    }

    private fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    /**
     * The view is not null-checked, so an id missing from the screen throws here rather than
     * giving empty text.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Encodes a size-by-size RGB image in the given format with one random pixel at the origin, so
     * separate calls almost always give different bytes and stored() can tell the uploads apart by
     * content.
     */
    private fun image(size: Int, format: String): ByteArray =
        ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(size, size, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, Random.nextInt()) }, format, it)
        }.toByteArray()

    /** Taps a photo slot and answers the picker the way PictureSelector does; waits for the upload. */
    private fun pick(a: Activity, slot: Int): File {
        // The temp file is both what the picker result points at and what stored() later compares
        // with the server's objects.
        val file = File.createTempFile("card", ".png").apply { writeBytes(image(8, "png")) }
        tap(a, slot)
        // The slot tap launches the picker for a result; that request is answered with RESULT_OK
        // and a result intent built by the picker library around one media item.
        val asked = shadowOf(a).nextStartedActivityForResult
        // path and compressPath both name the file, with isCompressed set, so either path the
        // screen reads gives the same bytes.
        val picked = LocalMedia().apply { path = file.path; isCompressed = true; compressPath = file.path }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        // The upload shows a loading popup, and the pick counts as done only when find() no longer
        // sees a LoadingPopupView in the window.
        waitUntil { find(a.window.decorView) { it is LoadingPopupView } == null }
        return file
    }

    /**
     * True when any server object key contains the directory between slashes and that object's
     * bytes equal the file's current contents.
     */
    private fun stored(dir: String, file: File) =
        server.objects.objects.any { (k, v) -> k.contains("/$dir/") && v.contentEquals(file.readBytes()) }

    /** The platform's reviewer acting on the stand-in (skillId 0: real name). */
    private fun review(w: State.Worker, skillId: Int, approved: Boolean, reason: String = ""): String =
        JsonParser.parseString(URL(server.url() + "stub/review?workerId=${w.id}&skillId=$skillId&approved=$approved&reason=" +
            URLEncoder.encode(reason, "UTF-8")).readText()).asJsonObject["msg"].asString

    /**
     * Opens MainActivity and taps tab2; mine() expects exactly one MineFragment to be attached
     * after this tap.
     */
    private fun openMine(): Activity = start(MainActivity::class.java).get().also { tap(it, R.id.tab2) }

    /**
     * single() fails on zero or several MineFragments, and requireView() throws if the fragment
     * has no view yet.
     */
    private fun mine(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()

    @Test
    fun realNameIsFilledWithIdPhotosSubmittedReviewedAndShownPrefilled() {
        val w = loginAs()
        val main = openMine()
        tap(mine(main).findViewById(R.id.tv_shimingrenzheng))
        // Follows the intent the Mine row tap started, which is the real-name form.
        val form = open(main)
        assertEquals("立即认证", text(form, R.id.tvCommit))
        form.findViewById<EditText>(R.id.etName).setText("张三")
        form.findViewById<EditText>(R.id.etIdCard).setText("33010619900101123")
        // The address picker's OK button sits under the window's decor view, not the activity
        // content. Accepting it unchanged gives the region checked two lines down.
        tap(form, R.id.llChooseAddress)
        tap(form.window.decorView.findViewById(R.id.tvOk))
        assertEquals("浙江省杭州市上城区", text(form, R.id.tvAddress))
        // Each of the three slots gets its own generated file, and all three must reach the server
        // under mine/cardImage.
        val photos = listOf(R.id.image_shenfenzheng_zheng, R.id.image_shenfenzheng_fan, R.id.image_shouchishenfenzheng).map { pick(form, it) }
        assertTrue(photos.all { stored("mine/cardImage", it) })
        form.findViewById<EditText>(R.id.etContactPerson).setText("李四")
        form.findViewById<EditText>(R.id.etPhone).setText("13900001111")
        tap(form, R.id.tvCommit)
        // The 17-digit number passes the presence checks but fails the format check. checkStatus
        // is still 0, so nothing was submitted.
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast())
        assertEquals(0, w.checkStatus)
        form.findViewById<EditText>(R.id.etIdCard).setText("33010619900101123X")
        tap(form, R.id.tvCommit)
        assertEquals(1, w.checkStatus)
        // On success the form finishes and starts a result screen that shows the pending state.
        assertTrue(form.isFinishing)
        assertTrue(texts(open(form)).contains("资料审核中"))

        // review() returns the server's msg field; this is its reply for a completed review.
        assertEquals("审核完成", review(w, 0, true))
        tap(mine(main).findViewById(R.id.tv_shimingrenzheng))
        val done = open(main)
        assertEquals(listOf("张三", "33010619900101123X", "浙江省杭州市上城区", "李四", "13900001111"),
            listOf(R.id.etName, R.id.etIdCard, R.id.tvAddress, R.id.etContactPerson, R.id.etPhone).map { text(done, it) })
        assertEquals("审核通过", text(done, R.id.tvCommit))
        // assertFalse over the OR passes only when both the button and the name field are
        // disabled.
        assertFalse(done.findViewById<View>(R.id.tvCommit).isEnabled || done.findViewById<View>(R.id.etName).isEnabled)
    }

    @Test
    fun realNameFormChecksItsFieldsInOrder() {
        loginAs()
        val form = start(ShiMingRenZhengActivity::class.java).get()
        fun refused(msg: String) {
            tap(form, R.id.tvCommit)
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
        }
        refused("请输入真实姓名")
        form.findViewById<EditText>(R.id.etName).setText("张三")
        refused("请输入身份证号码")
        // Only presence matters for this number, because the next refusal is already about the
        // region.
        form.findViewById<EditText>(R.id.etIdCard).setText("330106199001011234")
        refused("请选择所在地区")
        tap(form, R.id.llChooseAddress)
        tap(form.window.decorView.findViewById(R.id.tvOk))
        refused("请上传身份证正面")
        // None of the refusals closes the form.
        assertFalse(form.isFinishing)
    }

    /**
     * The eleven photo slots of the certificate form, in the order pick() fills them.
     */
    private val slots = listOf(R.id.image_shenfenzheng_zheng, R.id.image_shenfenzheng_fan, R.id.image_shouchishenfenzheng,
        R.id.image_jiashizheng_zheng, R.id.image_jiashizheng_fan, R.id.image_xingshizheng_zheng, R.id.image_xingshizheng_fan,
        R.id.image_congyezigezheng_zheng, R.id.image_congyezigezheng_fan, R.id.image_daoluyunshuzheng_zheng, R.id.image_daoluyunshuzheng_fan)

    @Test
    fun skillCertificatesAreUploadedForTheSavedSkillAndSubmitted() {
        val w = loginAs()
        val skills = start(ShanChangJiNengActivity::class.java).get()
        val list = skills.findViewById<RecyclerView>(R.id.recycler_view_right)
        // The row is a direct child of the RecyclerView whose text contains the skill name; !!
        // fails the test if no such row is bound.
        tap(find(list) { it.parent == list && texts(it).contains("空调维修") }!!)
        tap(skills, R.id.tvOk)
        val form = open(skills)
        assertEquals("空调维修", text(form, R.id.tvSkillName))
        assertEquals("立即认证", text(form, R.id.tv_confirm))
        tap(form, R.id.tv_confirm)
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())
        val photos = slots.map { pick(form, it) }
        assertTrue(photos.all { stored("mine/cardImage", it) })
        tap(form, R.id.tv_confirm)
        assertEquals(1, w.certStatus[101])
        val result = shadowOf(form).nextStartedActivity
        assertEquals(ShenHeJieGuoActivity::class.java.name, result.component!!.className)
        // A missing extra reads as the -1 default, so it shows up in the compared list instead of
        // passing unnoticed.
        assertEquals(listOf(2, 101, 1), listOf("type", "skillId", "status").map { result.getIntExtra(it, -1) })
    }

    @Test
    fun reviewResultShowsEachStateAndRejectedCertificatesAreResubmitted() {
        val w = loginAs().apply { skills.add(101); checkStatus = 1 }
        val main = openMine()
        tap(mine(main).findViewById(R.id.tv_shimingrenzheng))
        var r = open(main)
        assertTrue(texts(r).containsAll(listOf("资料审核中", "审核时间需1~3天, 请耐心等待")))
        tap(r, R.id.tvOk)
        assertTrue(r.isFinishing)
        // The endpoint refuses a rejection without a reason and accepts one with it. After that
        // nothing is pending, so approving the same submission is refused too.
        assertEquals("请填写驳回原因", review(w, 0, false))
        assertEquals("审核完成", review(w, 0, false, "身份证照片模糊"))
        assertEquals("没有待审核的实名资料", review(w, 0, true))
        tap(mine(main).findViewById(R.id.tv_shimingrenzheng))
        r = open(main)
        assertTrue(texts(r).containsAll(listOf("审核未通过, 请重新提交资料", "原因: 身份证照片模糊")))
        tap(r, R.id.tvOk)
        assertEquals(ShiMingRenZhengActivity::class.java.name, shadowOf(r).nextStartedActivity.component!!.className)

        // The certificate form is started directly with the skillId extra instead of going through
        // the skills screen.
        val form = start(ZhengJianRenZhengActivity::class.java, Intent().putExtra("skillId", 101)).get()
        slots.forEach { pick(form, it) }
        tap(form, R.id.tv_confirm)
        assertEquals("审核完成", review(w, 101, false, "证件过期"))
        tap(mine(main).findViewById(R.id.tv_jinengrenzheng))
        val skills = open(main)
        val list = skills.findViewById<RecyclerView>(R.id.recycler_view_right)
        tap(find(list) { it.parent == list && texts(it).contains("空调维修") }!!)
        tap(skills, R.id.tvOk)
        r = open(skills)
        assertTrue(texts(r).contains("原因: 证件过期"))
        tap(r, R.id.tvOk)
        // OK on a rejected certificate opens the form again, this time in resubmit mode.
        val again = open(r)
        assertEquals(listOf("空调维修", "重新提交"), listOf(text(again, R.id.tvSkillName), text(again, R.id.tv_confirm)))
        tap(again, R.id.tv_confirm)
        assertEquals(1, w.certStatus[101])
        assertEquals("审核完成", review(w, 101, true))

        // The result screen is started through its own launch helper, and the state it shows is
        // the success text checked below.
        ShenHeJieGuoActivity.launch(main, 1, -1, 3)
        r = open(main)
        assertTrue(texts(r).containsAll(listOf("恭喜您, 审核成功", "开启赚钱模式吧")))
        tap(r, R.id.tvOk)
        val home = shadowOf(r).nextStartedActivity
        // OK on success returns to MainActivity with index 0.
        assertEquals(MainActivity::class.java.name to 0, home.component!!.className to home.getIntExtra("index", -1))
    }

    @Test
    fun approvedWorkerNoLongerMeetsTheGrabRefusals() {
        val w = loginAs().apply { skills.add(101); checkStatus = 1; certStatus[101] = 1; faceChecked = true }
        // The order is added under the server.state lock. Its id is one more than the largest
        // existing id, so maxOf needs at least one order already present, and orderNum is C
        // followed by that id.
        val order = synchronized(server.state) {
            val orders = server.state.orders()
            Orders.Order().apply {
                id = orders.list.maxOf { it.id } + 1; orderNum = "C$id"; secondSkillId = 101; secondSkillName = "空调维修"
                orders.list.add(this)
            }
        }
        val detail = start(QiangDanDetailActivity::class.java, Intent().putExtra("orderNum", order.orderNum)).get()
        fun grab() {
            // Taps the grab button, then the confirm text in the dialog it opens, found anywhere
            // under the decor view.
            tap(detail, R.id.tvGrad)
            tap(find(detail.window.decorView) { it is TextView && it.text.toString() == "确定" }!!)
        }
        grab()
        assertTrue(texts(detail).contains("实名认证审核中"))
        review(w, 0, true)
        review(w, 101, true)
        tap(find(detail.window.decorView) { it is TextView && it.text.toString() == "取消" }!!)
        grab()
        assertEquals(w.id to Orders.TO_CONFIRM, order.workerId to order.orderStatus)
    }

    /**
     * Registers camera "1" as front-facing with sensor orientation 270. It offers 1280x720 and
     * 640x480 outputs plus a 640x480 JPEG size.
     */
    private fun frontCamera() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(chars).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(1280, 720)).addOutputSize(Size(640, 480)).addOutputSize(0x21 /* HAL BLOB: JPEG */, Size(640, 480)).build())
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", chars)
    }

    @Test
    fun faceCheckOpensTheFrontCameraAndPassesWithAPhoto() {
        val w = loginAs()
        frontCamera()
        val main = openMine()
        mine(main).findViewById<View>(R.id.tv_shezhi).performLongClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FaceActivity::class.java.name, intent.component!!.className)
        val denied = start(FaceActivity::class.java, intent).get()
        denied.onRequestPermissionsResult(3, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("缺少必要权限，请在设置中开启", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val face = start(FaceActivity::class.java, intent).get()
        val asked = shadowOf(face).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA) to 3, asked.requestedPermissions.toList() to asked.requestCode)
        // The grant is recorded before the callback, so any permission check the activity makes
        // afterwards agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        face.onRequestPermissionsResult(3, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val preview = face.findViewById<TextureView>(R.id.round_texture_view)
        // The test supplies the preview surface and calls the listener itself to start the camera
        // path.
        val surface = SurfaceTexture(0)
        preview.setSurfaceTexture(surface)
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, preview.width, preview.height)
        waitUntil { preview.layoutParams.height == preview.layoutParams.width * 640 / 480 }

        val button = face.findViewById<View>(R.id.btn)
        button.performClick()
        // The button stays disabled while a capture is pending; onPreview then feeds the frame
        // bytes directly.
        assertFalse(button.isEnabled)
        face.onPreview("not a photo".toByteArray())
        waitUntil { ShadowToast.getTextOfLatestToast() == "未识别到人脸照片，请重新拍摄" }
        // Bytes that are not an image give the no-face toast, re-enable the button and leave
        // faceChecked false.
        assertTrue(button.isEnabled && !w.faceChecked)
        button.performClick()
        val photo = image(64, "jpg")
        face.onPreview(photo)
        waitUntil { face.isFinishing }
        assertEquals("人脸识别成功", ShadowToast.getTextOfLatestToast())
        // A JPEG finishes the activity, sets faceChecked and stores the exact bytes under
        // /grab/face/.
        assertTrue(w.faceChecked && server.objects.objects.any { (k, v) -> k.contains("/grab/face/") && v.contentEquals(photo) })
    }

    @Test
    fun faceCheckPhotoThatFailsToUploadCanBeTakenAgain() {
        loginAs()
        val face = start(FaceActivity::class.java).get()
        val button = face.findViewById<View>(R.id.btn)
        button.performClick()
        // Nothing in this test creates the file in cacheDir, so its upload fails, and the button
        // must come back enabled for another try.
        face.editFacialReco(File(face.cacheDir, "gone.jpg").path)
        waitUntil { ShadowToast.getTextOfLatestToast() == "图片上传失败" }
        assertTrue(button.isEnabled)
    }
}
