/*
 * Drives a camera2 device for a TextureView preview and single JPEG captures. start begins a
 * background HandlerThread and opens the camera once the texture is available. The open callback
 * stores the device, then builds a session with two outputs, the preview surface and an
 * ImageReader, and starts a repeating preview request. takePhoto sends one still request to the
 * reader, and the reader's listener hands the JPEG bytes on. start, stop, takePhoto and openCamera
 * share the instance lock, and a null thread marks the helper as stopped, so a camera that opens
 * late is closed.
 */
package com.dorromex.product.widget.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * camera2 预览 + 拍照：TextureView 可用时打开指定摄像头并开始预览，
 * takePhoto() 拍一张 JPEG，数据交给 CameraListener.onPreview。
 */
class CameraHelper private constructor(builder: Builder) {
    /**
     * The builder's context and view must both be set; if either is missing, the constructor
     * throws.
     */
    private val context: Context = builder.context!!
    private val textureView: TextureView = builder.textureView!!
    private val cameraId: String = builder.cameraId
    private val previewViewSize: Point? = builder.previewViewSize
    private val rotation: Int = builder.rotation
    private var listener: CameraListener? = builder.listener

    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var device: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var reader: ImageReader? = null
    private var previewSize: Size? = null
    /**
     * Rotation in degrees for captured JPEGs; openCamera computes it and takePhoto reads it.
     */
    private var jpegOrientation = 0

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Covers the case where start ran before the view had a surface; openCamera's own
            // guard prevents a second open.
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning true lets the view release the surface texture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    @Synchronized
    fun start() {
        // A second start while already running does nothing.
        if (thread != null) return
        thread = HandlerThread("CameraHelper").also { it.start() }
        handler = Handler(thread!!.looper)
        // If the surface isn't ready yet, opening waits for the listener's available callback.
        if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = surfaceListener
        }
    }

    @Synchronized
    fun stop() {
        if (thread == null) return
        // Clearing thread below makes an onOpened that arrives afterwards close its camera instead
        // of keeping it.
        session?.close()
        session = null
        device?.close()
        device = null
        reader?.close()
        reader = null
        // quitSafely lets messages already queued run before the looper ends.
        thread?.quitSafely()
        thread = null
        handler = null
        // Reported whenever start had run, even if no camera had opened yet.
        listener?.onCameraClosed()
    }

    fun release() {
        stop()
        // Drops the listener after stop, so stop's closed callback still arrives but callbacks
        // from work still queued are skipped.
        listener = null
    }

    @Synchronized
    fun takePhoto() {
        // Returns quietly until the camera is open and the session is configured.
        val d = device ?: return
        val s = session ?: return
        val r = reader ?: return
        // Targets only the reader's surface, so the picture arrives through the reader's listener
        // rather than through a capture callback.
        val request = d.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            addTarget(r.surface)
            set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
        }
        s.capture(request.build(), null, handler)
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    private fun openCamera() {
        // Skips when stopped or when a device is already held, so a second trigger can't open it
        // twice.
        if (thread == null || device != null) return
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val chars = manager.getCameraCharacteristics(cameraId)
            val map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            // The preview and JPEG sizes are chosen separately by the same aspect rule, so they
            // can differ.
            val size = chooseSize(map.getOutputSizes(SurfaceTexture::class.java))
            val jpegSize = chooseSize(map.getOutputSizes(ImageFormat.JPEG))
            previewSize = size
            val sensor = chars.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val front = chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            // rotation counts quarter turns, so 1 becomes 90 degrees.
            val degrees = rotation * 90
            // Example: a back camera with sensor 90 at rotation 0 gives (90 − 0 + 360) % 360 = 90;
            // a front camera with sensor 270 at rotation 1 gives (360 − (270 + 90) % 360) % 360 =
            // 0.
            val displayOrientation =
                if (front) (360 - (sensor + degrees) % 360) % 360 else (sensor - degrees + 360) % 360
            val deviceOrientation = (360 - degrees) % 360
            // Front lenses subtract the device angle and back lenses add it; e.g. back, sensor 90,
            // rotation 1: device 270, (90 + 270 + 360) % 360 = 0; front, sensor 270, rotation 1:
            // (270 − 270 + 360) % 360 = 0.
            jpegOrientation = (sensor + (if (front) -deviceOrientation else deviceOrientation) + 360) % 360
            // Holds at most two images at once, so each one is closed in the finally below to free
            // its slot for the next capture.
            reader = ImageReader.newInstance(jpegSize.width, jpegSize.height, ImageFormat.JPEG, 2).apply {
                // Runs on the helper's thread; when acquireNextImage gives null, the callback just
                // returns.
                setOnImageAvailableListener({ r ->
                    val image = r.acquireNextImage() ?: return@setOnImageAvailableListener
                    try {
                        // A JPEG image has one plane; its bytes are copied out because the buffer
                        // is reused once the image closes.
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        listener?.onPreview(bytes)
                    } finally {
                        image.close()
                    }
                }, handler)
            }
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // If stop ran while the open was pending, the new camera is closed at once
                    // instead of being stored.
                    synchronized(this@CameraHelper) {
                        if (thread == null) {
                            camera.close()
                            return
                        }
                        device = camera
                        createSession(camera, size)
                    }
                    // Called outside the lock; isMirror is true for a front lens.
                    listener?.onCameraOpened(camera, cameraId, size, displayOrientation, front)
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    // Clearing device lets a later openCamera get past its guard.
                    device = null
                    listener?.onCameraClosed()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    device = null
                    listener?.onCameraError(Exception("camera $cameraId error $error"))
                }
            }, handler)
        } catch (e: Exception) {
            // Failures before the asynchronous open reach onCameraError instead of propagating;
            // examples are an unknown id, a missing camera permission or no stream map.
            listener?.onCameraError(e)
        }
    }

    private fun createSession(camera: CameraDevice, size: Size) {
        // Without a surface texture, no session is made and takePhoto stays a no-op.
        val texture = textureView.surfaceTexture ?: return
        // Makes the preview stream come out at the chosen size.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val jpegSurface = reader!!.surface
        // Both outputs are listed when the session is built, because requests can only target
        // surfaces the session was configured with.
        camera.createCaptureSession(listOf(surface, jpegSurface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                synchronized(this@CameraHelper) {
                    // A session configured for a camera that has since been closed or replaced is
                    // not stored.
                    if (device !== camera) return
                    session = s
                    try {
                        // The repeating request targets only the preview surface, with
                        // continuous-picture autofocus.
                        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                            addTarget(surface)
                            set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        }
                        s.setRepeatingRequest(request.build(), null, handler)
                    } catch (e: Exception) {
                        listener?.onCameraError(e)
                    }
                }
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {
                listener?.onCameraError(Exception("camera $cameraId configure failed"))
            }
        }, handler)
    }

    /**
     * 长边不超过 1920 的尺寸中，取宽高比最接近预览 View 的；比例相同时取面积大的。
     */
    private fun chooseSize(sizes: Array<Size>): Size {
        val p = previewViewSize
        // The target is the view's long side over its short side, or 4:3 when the view size is
        // unknown or not positive.
        val target = if (p != null && p.x > 0 && p.y > 0) max(p.x, p.y).toFloat() / min(p.x, p.y) else 4f / 3
        // Sizes whose long edge is over 1920 are dropped, unless that would leave none.
        val candidates = sizes.filter { max(it.width, it.height) <= 1920 }.ifEmpty { sizes.toList() }
        // Sorts by distance from the target ratio, then by larger area; e.g. for a view of
        // 1080×1920 (1.78), 1920×1080 and 1280×720 both differ by 0 and 1440×1080 by 0.44, and the
        // tie goes to 1920×1080. An empty array throws here.
        return candidates.minWithOrNull(
            compareBy<Size>({ abs(max(it.width, it.height).toFloat() / min(it.width, it.height) - target) },
                { -it.width * it.height })
        )!!
    }

    companion object {
        class Builder {
            /**
             * Defaults: camera id "0", rotation 0, and no listener or preview view size.
             */
            internal var listener: CameraListener? = null
            internal var cameraId: String = "0"
            internal var context: Context? = null
            internal var textureView: TextureView? = null
            internal var previewViewSize: Point? = null
            internal var rotation: Int = 0

            fun cameraListener(listener: CameraListener) = apply { this.listener = listener }

            fun specificCameraId(cameraId: String) = apply { this.cameraId = cameraId }

            fun context(context: Context) = apply { this.context = context }

            fun previewOn(textureView: TextureView) = apply { this.textureView = textureView }

            fun previewViewSize(size: Point) = apply { this.previewViewSize = size }

            fun rotation(rotation: Int) = apply { this.rotation = rotation }

            fun build() = CameraHelper(this)
        }
    }
}
