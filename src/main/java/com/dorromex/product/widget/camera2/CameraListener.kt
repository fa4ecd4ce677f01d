/*
 * Callbacks from CameraHelper. Opened delivers the device, the chosen preview size, the display
 * rotation in degrees and a front-lens flag. Closed follows stop or a disconnect. Error covers
 * failed opens, device errors and session setup failures.
 */
package com.dorromex.product.widget.camera2

import android.hardware.camera2.CameraDevice
import android.util.Size

interface CameraListener {
    fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    )

    fun onCameraClosed()

    fun onCameraError(e: Exception)

    /**
     * 拍照得到的 JPEG 数据（后台线程回调）。
     */
    fun onPreview(byteArray: ByteArray)
}
