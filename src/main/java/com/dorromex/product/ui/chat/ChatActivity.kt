/*
 * Runs the chat screen for one order, whose number comes from the intent together with a display
 * name. History arrives in pages of ten from the workerChat endpoint. Each older page is prepended
 * to a shared list that the adapter renders, and the id of its oldest row becomes the cursor for
 * the next page. The same history answer supplies the parties that text and uploaded images need
 * before they can be sent over the WebSocket and echoed locally. Incoming socket messages reach
 * the screen through the event bus: they are appended when the order matches, and shown as a
 * system notification otherwise.
 */
package com.dorromex.product.ui.chat

import android.content.pm.ActivityInfo
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.product.event.EventKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.GlideEngine
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.NotificationUtils
import com.dorromex.product.utils.WebSocketUtils
import com.dorromex.product.utils.XpopupImageLoader
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.oss.OSSUtils
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.talrozo.utils.ext.GsonUtils
import com.talrozo.utils.ext.clear
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.getString
import com.talrozo.utils.ext.hideSoftInput
import com.talrozo.utils.ext.toJson
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.android.synthetic.main.layout_titlebar.*

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Runs as a BaseKActivity, which takes its layout from layoutId and calls initView to set the
 * screen up.
 */
class ChatActivity : BaseKActivity() {
    private var name = ""
    var orderNum = ""
    var bean: ChatListBean? = null
    /**
     * History cursor: -1 means no page has loaded yet, so the first request carries no id. After
     * that it holds the id of the oldest row shown.
     */
    private var lastId = -1
    /**
     * Oldest first and newest last, and shared by reference with the adapter. Every change is
     * followed by notifyDataSetChanged.
     */
    private val data = ArrayList<ChatListBean.ChatBean?>()
    override fun layoutId(): Int {
        return R.layout.activity_chat
    }

    private val adapter = ChatAdapter(data)
    override fun initView() {
        name = intent.getString("name")
        orderNum = intent.getString("orderNum")

        head_back_ly.clickWithTrigger {
            finish()
        }
        head_title_tv.text = name
        // The whole refresh layout is flipped vertically below, so the footer arrow is flipped as
        // well to keep it pointing the right way on screen.
        footer.findViewById<View>(ClassicsFooter.ID_IMAGE_ARROW).scaleY = -1f
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position: Int ->
            val item = adapter.getItem(position) as ChatListBean.ChatBean?
            when (item!!.msgType) {
                2 -> {
                    XPopup.Builder(mContext)
                        .asImageViewer(null, item.content, XpopupImageLoader())
                        .show()
                }
            }
        }
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableAutoLoadMore(true)
        refresh_layout.setEnableNestedScroll(false)
        refresh_layout.setEnableScrollContentWhenLoaded(true)
        //翻转布局，使加载更多出现在顶部以加载历史消息
        refresh_layout.layout.scaleY = -1f
        // Because the layout is flipped, the load-more trigger reuses the refresh boundary check,
        // so pulling at the visual top loads older messages.
        refresh_layout.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            override fun canLoadMore(content: View): Boolean {
                return super.canRefresh(content)
            }
        })
        // The load state ends when the history request answers, so no second request with the
        // same cursor starts meanwhile.
        refresh_layout.setOnLoadMoreListener{
            getChatList()
        }
        // Loads the first page. Its success handler scrolls to the bottom because lastId is still
        // -1.
        getChatList()
        recyclerView.scrollToPosition(data.size - 1)
        etContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> sendMessage()
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling after sending.
                return false
            }
        })
        tvSend.clickWithTrigger { sendMessage() }
        ivChooseImage.clickWithTrigger {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE) //是否单选
                .isSingleDirectReturn(true) //是否直接返回单选结果
                .isWeChatStyle(true)  //右下角是否显示微信选择样式(需  WeChatStyle)
                .isCamera(true)  //是否显示拍照按钮
                .isZoomAnim(true)  //动画
                .imageSpanCount(4)  //每行显示个数
                .isPreviewEggs(true) //是否可预览图片
                .isGif(false) //是否显示Gif格式图片
                .isPreviewImage(true) //是否预览图片
                .isEnableCrop(false) //是否裁剪
                .withAspectRatio(1, 1) //裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false) //是否可以拖动裁剪框
                .scaleEnabled(true) //裁剪是否可放大缩小图片
                .isDragFrame(false) //是否可拖动裁剪框(固定)
                .isCompress(true) //是否压缩
                .imageFormat(".png") //拍照保存图片格式后缀
                .compressFocusAlpha(true) //压缩时是否保留透明通道
                .minimumCompressSize(100) //图片大于多少kb才压缩
                .isMultipleRecyclerAnimation(true) //多选是否开启动画
                .isReturnEmpty(true) //未选择图片时返回按钮时是否返回一个空集合
                .isAndroidQTransform(true) //是否需要处理Android 10的视频content uri
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //屏幕方向
                    .isOriginalImageControl(false) //是否显示原图
                    .setLanguage(0) //国际化语言
                .isAutomaticTitleRecyclerTop(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {
                                // With isReturnEmpty on, this can receive an empty list, which
                                // postImage ignores.
                                postImage(result)
                            }

                            override fun onCancel() {

                            }
                        })

        }

        LiveEventBus
            .get(EventKey.RECEIVER_CHAT_MESSAGE,Message::class.java)
            .observe(this,Observer{
                // Only messages for the open order are shown here. Messages for any other order go
                // to a system notification that carries that order's number.
                if (orderNum==it.orderNum){
                    // The value before the timestamp is 1 for a received message and 2 for one
                    // this screen sends. That lets the adapter tell the two apart.
                    val chatBean = ChatListBean.ChatBean(null,null,it.workerId,it.workerName,it.workerAvatar,it.userId,it.userName,it.userAvatar,it.content,it.msgType,1,System.currentTimeMillis())
                    data.add(chatBean)
                    adapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(data.size - 1)
                }else{
                    NotificationUtils.showNotification("chat","聊天消息",it.msgType,it.content,"",it.orderNum)

                }
            })
    }

    private fun sendMessage() {
        // Whitespace-only input counts as empty, so "   " sends nothing and stays in the field.
        if (etContent.text.toString().trim().isEmpty()) {
            return
        }

        LoginUtils.getUserInfo()
        // The parties come from the history answer; until it arrives nothing is sent and the text
        // stays in the field.
        val bean = bean ?: return
        // msgType 1 marks text. postImage sends 2 for an image, the only type the item click
        // opens in the viewer.
        val message = Message(
            bean?.userId!!,
            bean?.workerId!!,
            bean?.workerName!!,
            bean?.workerAvatar!!,
            bean?.userName!!,
            bean?.userAvatar!!,
            1,
            2,
            etContent.text.toString().trim(),
            orderNum

        )
        // The message is echoed into the list right after it is handed to the socket, without
        // waiting for any reply from the server.
        WebSocketUtils.getInstance().sendMessage(message.toJson())
        val chatBean = ChatListBean.ChatBean(null, null, bean?.workerId!!, bean?.workerName!!, bean?.workerAvatar!!, bean?.userId!!,
            bean?.userName!!, bean?.userAvatar!!, etContent.text.toString().trim(), 1, 2, System.currentTimeMillis())
        data.add(chatBean)
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(data.size - 1)
        // The field is cleared only after both the message and the echo have read its trimmed
        // text.
        etContent.clear()
        hideSoftInput()
    }

    fun postImage(result: List<LocalMedia>?) {
        // Only the first item is used, since selection is single. compressPath is read because
        // compression is on. An empty result (the picker left without a choice) or a chat whose
        // history has not arrived sends nothing.
        val bean = bean ?: return
        var content = (result?.firstOrNull() ?: return).compressPath
        // The loading dialog stays up until the upload either succeeds or fails. Both callbacks
        // dismiss it.
        showLoading()
        // Uploads the compressed file under the "chat" prefix. The url passed to onSuccess is what
        // gets sent as the message content.
        OSSUtils.newInstance(this).putObjectMethod("chat", content,
            object : ProgressCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?,
                    url: String?
                ) {
                    // Posted to the UI thread because the body touches the dialog, the list and
                    // the RecyclerView.
                    runOnUiThread(Runnable {
                        dismissLoading()
                        val message = Message(
                            bean?.userId!!,
                            bean?.workerId!!,
                            bean?.workerName!!,
                            bean?.workerAvatar!!,
                            bean?.userName!!,
                            bean?.userAvatar!!,
                            2,
                            2,
                            url!!,
                            orderNum

                        )
                        WebSocketUtils.getInstance().sendMessage(message.toJson())
                        val chatBean = ChatListBean.ChatBean(null, null, bean?.workerId!!, bean?.workerName!!, bean?.workerAvatar!!, bean?.userId!!,
                            bean?.userName!!, bean?.userAvatar!!, url!!, 2, 2, System.currentTimeMillis())

                        data.add(chatBean)
                        adapter.notifyDataSetChanged()
                        recyclerView.scrollToPosition(data.size - 1)

                    })

                }

                // On failure nothing is sent or added to the list. The user only sees a toast.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    runOnUiThread(Runnable {


                        dismissLoading()
                        ToastUtils.showShort("图片上传失败")
                    })
                }

                // Progress is only logged. No progress is shown on screen.
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    Log.e("TAG", "图片上传: $currentSize/$totalSize")
                }
            })
    }

    private fun getChatList() {
        // The map is insertion-ordered, so the parameters go out in the order they are put: token,
        // orderNum, pageSize, then the optional id.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params.put("token", LoginUtils.getToken())
        params.put("orderNum",orderNum)
        // This page size must match the 10 in the no-more-data check in onSuccess.
        params.put("pageSize", 10)
        // On the first call lastId is -1, so no id is sent. Later calls pass the oldest loaded id,
        // so only older rows come back.
        if (lastId!=-1){
            params.put("id",lastId)
        }
        Net.post(
            mContext,
            UrlUtils.workerChat,
            params,
            object : Net.Callback(mContext, false) {
                override fun onSuccess(result: Any?, info: String?) {
                    // The untyped result is turned back into JSON and parsed as ChatListBean. A
                    // null result gives a null bean, which blanks the title and leaves sending
                    // disabled.
                    val bean = if (result != null) GsonUtils.INSTANCE.fromJson(
                            result.toJson(), ChatListBean::class.java
                        ) else null

                    // The title from the intent name is replaced by the userName in every answer,
                    // including later pages.
                    head_title_tv.text = bean?.userName
                    // The bean is stored even when its list is empty, so sending can still work in
                    // a chat that has no history.
                    this@ChatActivity.bean = bean
                    val list = bean?.list
                    // A short page ends paging. For example, 7 rows (7 < 10) marks no more data.
                    // Exactly 10 rows keeps load-more on, and the next call may return 0 rows,
                    // which ends paging then.
                    if ((list?.size ?: 0) < 10) {
                        refresh_layout.finishLoadMoreWithNoMoreData()
                        refresh_layout.setNoMoreData(true)
                    } else {
                        refresh_layout.setNoMoreData(false)
                    }
                    refresh_layout.finishLoadMore()
                    if (list == null || list.size == 0) {
                        return
                    }
                    // Older rows go in at index 0, so the newest rows stay at the end of the list.
                    data.addAll(0, list)
                    adapter.notifyDataSetChanged()
                    // Only the first page jumps to the newest message. Older pages keep the
                    // reader's position.
                    if (lastId==-1){
                        recyclerView.scrollToPosition(data.size - 1)
                    }
                    if (data.size>0){
                        // The first element is now the oldest row, and its id becomes the cursor
                        // for the next request.
                        lastId = data[0]!!.id!!
                    }
                }

                // Ending the load state lets the user pull again to retry with the same cursor,
                // which is unchanged because lastId is only set on success.
                override fun onError(apiException: Throwable?) {
                    refresh_layout.finishLoadMore()
                }
            })
    }

    override fun initData() {

    }
}
