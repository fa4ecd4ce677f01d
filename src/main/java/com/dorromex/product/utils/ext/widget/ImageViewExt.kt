/*
 * Adds ImageView helpers: a property that can only be set, plus two Glide loaders. Both loaders
 * decode as bitmaps, cache on disk and show a fallback drawable on error. The head-image loader
 * also center-crops.
 */
package com.dorromex.product.utils.ext.widget

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorromex.product.R
import com.dorromex.product.utils.GlideApp

var ImageView.imageResource: Int
    @Deprecated("不可读")
    get() {
        // Reading this property always throws, so only assignment works.
        throw Exception("Property does not have a getter")
    }
    set(value) {
        setImageResource(value)
    }


fun ImageView.loadImage(path: Any?, @DrawableRes errorRes: Int = R.drawable.default_image) {

    GlideApp.with(context)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(errorRes)
        .load(path)
        .into(this)
}

fun ImageView.loadHeadImage(path: Any?, @DrawableRes errorRes: Int = R.mipmap.default_photo) {
    GlideApp.with(context)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(errorRes)
        .centerCrop()
        .load(path)
        .into(this)
}
