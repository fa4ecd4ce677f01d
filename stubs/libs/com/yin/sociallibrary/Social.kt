// Stand-in for the social library's Social: sign-in hands back a fresh code, share reports success.
package com.yin.sociallibrary

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.yin.sociallibrary.config.PlatformType
import java.util.UUID

object Social {
    private val main = Handler(Looper.getMainLooper())

    /** 测试可指定下一次授权交回的 code */
    var nextCode: String? = null

    fun auth(
        context: Context,
        platformType: PlatformType,
        onSuccess: (type: PlatformType, map: Map<String, String>?) -> Unit,
        onError: (type: PlatformType, errorCode: Int, message: String?) -> Unit,
        onCancel: (type: PlatformType) -> Unit
    ) {
        val code = nextCode?.also { nextCode = null } ?: "${platformType.name.lowercase()}-${UUID.randomUUID()}"
        main.post { onSuccess(platformType, mapOf("code" to code)) }
    }

    fun share(
        context: Context,
        platformType: PlatformType,
        bitmap: Bitmap?,
        title: String?,
        description: String?,
        webUrl: String?,
        imageUrl: String?,
        imagePath: String?,
        thumbUrl: String?,
        musicUrl: String?,
        videoUrl: String?,
        text: String?,
        miniProgramId: String?,
        miniProgramPath: String?,
        extra: String?,
        onSuccess: (type: PlatformType) -> Unit,
        onError: (errorCode: Int, throwable: Throwable?, type: PlatformType) -> Unit,
        onCancel: (type: PlatformType) -> Unit
    ) {
        main.post { onSuccess(platformType) }
    }
}
