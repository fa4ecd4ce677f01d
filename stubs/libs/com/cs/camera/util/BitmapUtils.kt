// Stand-in for the camera library's BitmapUtils: saves a JPEG (optionally mirrored) into the app's cache dir.
package com.cs.camera.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    fun savePic(data: ByteArray, isMirror: Boolean, onSuccess: (savedPath: String, time: String) -> Unit, onFailed: (msg: String) -> Unit) {
        val time = System.currentTimeMillis().toString()
        val file = try {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            val file = File(app.cacheDir, "pic_$time.jpg")
            val bitmap = if (isMirror) BitmapFactory.decodeByteArray(data, 0, data.size) else null
            FileOutputStream(file).use { out ->
                if (bitmap == null) {
                    out.write(data)
                } else {
                    val matrix = Matrix().apply { preScale(-1f, 1f) }
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                        .compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
            }
            file
        } catch (e: Exception) {
            onFailed(e.message ?: e.toString())
            return
        }
        onSuccess(file.absolutePath, time)
    }
}
