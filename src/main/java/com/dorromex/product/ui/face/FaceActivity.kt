/*
 * Captures a face photo from one fixed camera shown in a rounded preview, saves it to a file,
 * uploads that file to object storage under the "grab/face" prefix and posts the returned object
 * path with the login token to the server. Once layout is done, initView checks or requests the
 * camera permission, and initCamera then builds and starts the CameraHelper. The button sets
 * mIsTakingPhoto and calls takePhoto, and onPreview saves the bytes it receives before handing the
 * path to editFacialReco. mIsTakingPhoto is shared state: it stops onResume and onPause from
 * starting or stopping the camera while a photo is in progress. Any failure ends in
 * setResumePreview, which clears the flag and restarts the preview.
 */
package com.dorromex.product.ui.face

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.util.Size
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.cs.camera.util.BitmapUtils
import com.dorromex.product.R
import com.dorromex.product.base.BaseKActivity
import com.dorromex.product.net.Net
import com.dorromex.product.net.UrlUtils
import com.dorromex.product.utils.LoginUtils
import com.dorromex.product.utils.PermissionUtils
import com.dorromex.product.utils.ext.dismissLoading
import com.dorromex.product.utils.ext.showLoading
import com.dorromex.product.utils.oss.OSSFaceUtils
import com.dorromex.product.utils.oss.ProgressCallback
import com.dorromex.product.utils.utilcode.ToastUtils
import com.dorromex.product.widget.camera2.CameraHelper
import com.dorromex.product.widget.camera2.CameraListener
import com.dorromex.product.widget.camera2.RoundTextureView
import com.talrozo.utils.ext.clickWithTrigger
import com.talrozo.utils.ext.toast

class FaceActivity : BaseKActivity(), CameraListener {
    /**
     * Stays null until initCamera runs, so the null-safe calls in the lifecycle methods do nothing
     * before the camera permission is granted.
     */
    private var mCameraHelper: CameraHelper? = null
    /**
     * Is true from the button press until setResumePreview runs; on success the screen finishes
     * without clearing it.
     */
    private var mIsTakingPhoto = false

    lateinit var mTextureView: RoundTextureView
    private lateinit var mBtnSubmit: Button

    override fun initData() {
    }

    override fun layoutId(): Int = R.layout.activity_face

    override fun initView() {
        findViewById<ImageView>(R.id.head_back_ly).clickWithTrigger { finish() }
        findViewById<TextView>(R.id.head_title_tv).run {
            text = "人脸识别"
        }
        mTextureView = findViewById(R.id.round_texture_view)
        mBtnSubmit = findViewById(R.id.btn)
        // The button stays disabled so a second capture cannot start; setResumePreview is the only
        // place that enables it again.
        mBtnSubmit.setOnClickListener {
            mIsTakingPhoto = true
            mCameraHelper?.takePhoto()
            mBtnSubmit.isEnabled = false
        }

        // Waits for the first layout pass so the view has a real size, which initCamera passes on
        // as previewViewSize; the listener removes itself so this setup runs once.
        mTextureView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Setting the same layout params again makes the view request a new layout before
                // it is turned round.
                mTextureView.layoutParams = mTextureView.layoutParams
                mTextureView.turnRound()

                if (PermissionUtils.isGranted(
                        Manifest.permission.CAMERA,
                        applicationContext
                    )
                ) {
                    initCamera()
                } else {
                    // The system result arrives in onRequestPermissionsResult, which hands it to
                    // this same PermissionUtils instance.
                    PermissionUtils.getInstance()
                        .with(this@FaceActivity)
                        .permissions(Manifest.permission.CAMERA)
                        .requestCode(3)
                        .request(object : PermissionUtils.PermissionCallback {
                            override fun granted() {
                                initCamera()
                            }

                            override fun denied() {
                                PermissionUtils.getInstance().showDialog()
                            }
                        })
                }
            }
        })
    }

    /**
     * Restores the state from before a capture. Stopping and then starting the helper restarts the
     * preview, which is needed after a failed save, upload or server call.
     */
    fun setResumePreview() {
        mBtnSubmit.isEnabled = true
        mIsTakingPhoto = false
        switchText("请点击按钮拍照")
        mCameraHelper?.stop()
        mCameraHelper?.start()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "main currentThread = " + Thread.currentThread().name)

        // While a photo is being taken, returning to the screen leaves the camera untouched.
        if (!mIsTakingPhoto) {
            mCameraHelper?.start()
        }
    }

    override fun onPause() {
        super.onPause()

        if (!mIsTakingPhoto) {
            mCameraHelper?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the camera and clears the permission helper's hold on this activity when the
        // screen is destroyed.
        mCameraHelper?.release()

        PermissionUtils.getInstance().destroy()
    }

    @SuppressLint("SetTextI18n")
    fun initCamera() {
        if (mTextureView != null) {
            // The preview size comes from the layout params measured by the time the layout
            // listener runs. If the window manager or its display is null, the rotation falls back
            // to 0.
            mCameraHelper = CameraHelper.Companion.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .context(applicationContext)
                .previewOn(mTextureView)
                .previewViewSize(Point(mTextureView.layoutParams.width, mTextureView.layoutParams.height))
                .rotation(windowManager?.defaultDisplay?.rotation ?: 0)
                .build()
            mCameraHelper?.start()
            switchText("请点击按钮拍照")
        }
    }

    /**
     * imgPath must be non-null. The loading indicator shown here is dismissed on every path below:
     * upload failure, server success and server error.
     */
    fun editFacialReco(imgPath: String?) {
        showLoading()
        val ossFaceUtils = OSSFaceUtils.newInstance(this)
        ossFaceUtils.putObjectMethod(
            "grab/face", imgPath!!, object : ProgressCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, objectPath: String?) {
                    val data = mutableMapOf<String, String>()
                    data["token"] = LoginUtils.getToken()
                    // The server gets the storage object path from the upload result, not the
                    // local file path.
                    data["faceImgUrl"] = objectPath!!
                    // On success the screen closes. On error, as on a failed upload, the preview is
                    // reset so the user can retry.
                    Net.post(mContext!!,UrlUtils.editFacialReco,data,
                        object : Net.Callback(mContext, false) {
                            override fun onSuccess(data: Any?, info: String?) {
                                toast(info!!)
                                this@FaceActivity.dismissLoading()
                                finish()
                            }

                            override fun onError(apiException: Throwable?) {
                                this@FaceActivity.dismissLoading()
                                setResumePreview()
                            }

                        })
                }

                // A failed upload hides the loading indicator, shows a short message and
                // re-enables capture.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    this@FaceActivity.dismissLoading()
                    ToastUtils.showShort("图片上传失败")
                    setResumePreview()
                }

                // Progress is only logged; the screen does not show it.
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    Log.e("TAG", "图片上传: " + currentSize + "/" + totalSize)
                }
            })

    }


    /**
     * Keeps the view's width and sets its height to match the preview's aspect ratio, swapping the
     * sides when the display is rotated by 90 or 270 degrees.
     */
    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        Log.i(TAG, "onCameraOpened:  previewSize = ${previewSize.width}  x  ${previewSize.height}")
        // Layout params may only be changed on the UI thread.
        runOnUiThread {
            val lp = mTextureView.layoutParams
            if (displayOrientation % 180 == 0) {
                // With width 720 and a 1280x720 preview at orientation 0, the height becomes
                // 720*720/1280 = 405, using integer division.
                lp.height = lp.width * previewSize.height / previewSize.width
            } else {
                // At orientation 90 with the same numbers, the height becomes 720*1280/720 = 1280.
                lp.height = lp.width * previewSize.width / previewSize.height
            }

            mTextureView.layoutParams = lp
        }
    }

    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }

    @SuppressLint("SetTextI18n")
    override fun onPreview(byteArray: ByteArray) {
        Log.i(TAG, "onPreview: ")
        // The first lambda receives the saved file path and a time string and starts the upload.
        // The trailing lambda receives an error string and resets the preview. Both switch to the
        // UI thread because they touch dialogs and the button.
        BitmapUtils.savePic(
            byteArray,
            false,
            { savedPath: String, time: String ->
                runOnUiThread {
                    Log.e("TAG", savedPath)
                    // upload the saved picture file
                    editFacialReco(savedPath)
                }
            }) { s: String ->
            runOnUiThread {
                Log.e("TAG", s)
                setResumePreview()
            }
        }
    }

    private fun switchText(shadowContent: String, stopAnim: Boolean = false) {
        runOnUiThread {
            shadowContent.isNotEmpty()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every request code, so the helper must match it against the code 3 used in
        // initView.
        PermissionUtils.getInstance()
            .with(this)
            .onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val TAG = "FaceActivity"

        /**
         * A camera id given as a string, passed to specificCameraId.
         */
        private const val CAMERA_ID = "1"
    }
}
