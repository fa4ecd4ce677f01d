/*
 * Opens PictureSelector for picking several images, with a camera entry and compression.
 */
package com.dorromex.product.utils.oss

import android.app.Activity
import android.content.Context
import com.dorromex.product.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object SelectPicture {
    /**
     * 多选图片（带压缩，结果取 compressPath），已选的 selected 预先勾选；结果在 onActivityResult(requestCode)。
     */
    fun uploadMorePhoto(context: Context, selected: ArrayList<LocalMedia>, max: Int, requestCode: Int) {
        // The context must be an Activity or this throws ClassCastException. maxSelectNum caps the
        // selection, isGif(false) leaves GIFs out, and selectionData shows the earlier picks as
        // checked.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(max)
            .isCamera(true)
            .isGif(false)
            .isCompress(true)
            .selectionData(selected)
            .forResult(requestCode)
    }
}
