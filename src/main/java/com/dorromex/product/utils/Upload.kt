/*
 * Opens PictureSelector's gallery for a single compressed image using the Glide engine.
 */
package com.dorromex.product.utils

import android.app.Activity
import android.content.Context
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 选一张证件照（压缩），结果回到页面的 onActivityResult(requestCode)。
 */
object Upload {

    fun uploadCardPhoto(context: Context, requestCode: Int) {
        // The context must be an Activity; any other context throws ClassCastException here.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCompress(true)
            .forResult(requestCode)
    }
}
