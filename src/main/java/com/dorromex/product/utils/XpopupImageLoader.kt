/*
 * Serves as the image loader for XPopup's image viewer, built on Glide. loadImage first loads the
 * image into a custom target. If the result is a bitmap of 10 MiB or more, it starts a second
 * request for the same uri with a smaller target size and loads it straight into the view;
 * otherwise it shows the drawable as is. getImageFile downloads the source into Glide's cache and
 * waits for the file. Both requests use buildOptions, which keeps both caches on and turns off
 * animation and transformations.
 */
package com.dorromex.product.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class XpopupImageLoader : XPopupImageLoader {

    /**
     * A new RequestOptions is built on each call, so adding override for the smaller reload does
     * not change the options of the first request.
     */
    private fun buildOptions(): RequestOptions {

        return RequestOptions()
            .dontAnimate()
            .dontTransform()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {


        Glide.with(imageView)
            .load(uri)
            .apply(buildOptions())
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (resource is BitmapDrawable) {

                        // 超过10M的进行压缩
                        val needCompression = resource.bitmap.byteCount / 10485760
                        // needCompression is the byte count divided by 10 MiB, truncated; a 25 MiB
                        // bitmap gives 2, so each side halves, about 6 MiB. Each side is divided by
                        // at least 2, so a bitmap of 10 to 20 MiB (which gives 1) shrinks too.
                        if (needCompression >= 1) {
                            // Example: a 4000x3000 drawable with needCompression 1 is divided by
                            // 2, giving a 2000x1500 reload.
                            val simpleWidth = (resource.intrinsicWidth / needCompression.coerceAtLeast(2))
                            val simpleHeight = (resource.intrinsicHeight / needCompression.coerceAtLeast(2))
                            // The same uri is fetched again with override, so Glide decodes it at
                            // the reduced size instead of scaling the large bitmap already in
                            // memory.
                            Glide.with(imageView)
                                .load(uri)
                                .apply(buildOptions().override(simpleWidth, simpleHeight))
                                .into(imageView)
                        } else {
                            imageView.setImageDrawable(resource)
                        }
                    } else {
                        imageView.setImageDrawable(resource)
                    }
                }

                // The drawable goes back to Glide, so imageView must stop showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            // submit().get() blocks the calling thread until the download ends; any exception is
            // printed and turned into a null result.
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
