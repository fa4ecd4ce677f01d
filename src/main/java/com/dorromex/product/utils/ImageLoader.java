/*
 * Static helpers that load images into ImageView widgets with Glide. Each helper sets its own
 * placeholder, error image and scaling, then hands the request to Glide, which fills the view
 * asynchronously. Most helpers first turn a relative path into a full URL by adding a fixed server
 * base when the string is non-empty and lacks "http"; the local variants skip that step. Three
 * helpers use a bitmap target that wraps the result in a rounded drawable, and two of them crop it
 * to a circle. The GIF helper plays an animation once, reads its total frame time by reflection,
 * then hides a container view, tracking progress in the shared static flag.
 */
package com.dorromex.product.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dorromex.product.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @describe: 图片加载
 */
public abstract class ImageLoader {
    /**
     * 是否正在播放gif
     */
    public static boolean isGifPlaying = false;

    /**
     * Only abstract member; subclasses decide how an arbitrary path object is shown, and none of
     * the static helpers below call it.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * Loads an avatar as a bitmap and shows it cropped to a circle, with default_photo both while
     * loading and on failure; exceptions thrown while building the request are printed and
     * swallowed, so the caller gets no signal.
     */
    public static void loadHead(final Context context, final ImageView view, String mUrl) {
        try {
            // A null or empty URL is passed on unchanged; a value like "img/a.png" gets the server
            // prefix, while anything containing "http" anywhere, such as an https address, is used
            // as is.
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            // centerCrop scales the image to fill the view and trims the overflow before the
            // bitmap reaches setResource below.
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.default_photo)
                    .error(R.mipmap.default_photo);
            // asBitmap is needed because the custom target below receives a Bitmap;
            // thumbnail(0.3f) first shows a copy at 30% of full size while the full image loads.
            Glide.with(context)
                    .asBitmap()
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(new BitmapImageViewTarget(view) {
                        // Overriding setResource swaps the plain bitmap for a drawable before it
                        // reaches the view, so the circle applies to every bitmap Glide delivers
                        // to this target, thumbnail included.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // setCircular makes the drawable draw its bitmap as a circle whose
                            // radius is half the shorter side.
                            circularBitmapDrawable.setCircular(true);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same circular avatar path as loadHead; the only difference is default_img for placeholder
     * and error.
     */
    public static void loadHeadgongsi(final Context context, final ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img);
            Glide.with(context)
                    .asBitmap()
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain load straight into the view; without asBitmap Glide picks the decoded type itself, so
     * animated images are not flattened as in the circular helpers.
     */
    public static void loadImage(Context context, ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the given string without adding the prefix, so it must already be a local path or full
     * URL, and skips the memory cache so each call decodes again instead of reusing an in-memory
     * copy.
     */
    public static void loadImageLocal(final Context context, final ImageView view, String mUrl) {
        try {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .skipMemoryCache(true);
            Glide.with(context)
                    .asBitmap()
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The rounded drawable is used without setCircular or a corner radius,
                            // so the bitmap is shown with square corners.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * centerInside scales the image down to fit wholly inside the view without cropping, unlike
     * the centerCrop helpers; null_img_1 covers loading and failure.
     */
    public static void loadImageNinemage(Context context, ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerInside()
                    .placeholder(R.mipmap.null_img_1)
                    .error(R.mipmap.null_img_1);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No prefixing here, so mUrl must already be a usable local path or full URL.
     */
    public static void loadLocalHead(Context context, ImageView view, String mUrl) {
        try {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.null_img_1)
                    .error(R.mipmap.null_img_1);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same request as loadImageNinemage.
     */
    public static void loadImageScale(Context context, ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerInside()
                    .placeholder(R.mipmap.null_img_1)
                    .error(R.mipmap.null_img_1);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No scale transformation is set, so Glide falls back to one matching the view's own
     * scaleType.
     */
    public static void loadImageItem(Context context, ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options
                    .placeholder(R.mipmap.null_img_1)
                    .error(R.mipmap.null_img_1);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .thumbnail(0.3f)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the resource id used for both placeholder and error; no thumbnail is
     * requested, so the placeholder stays until the full image is ready.
     */
    public static void loadImageDefault(Context context, ImageView view, String mUrl, int id) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(id)
                    .error(id);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays a GIF from a resource id once and hides llVip after all its frames have played;
     * isGifPlaying is true for that span.
     */
    public static void loadGifImage(Context context, final ImageView imageView, Integer uri, final LinearLayout llVip) {
        try {
            RequestOptions options = new RequestOptions();
            // ALL caches both the source data and the decoded result on disk.
            options.centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // asGif makes the listener receive a GifDrawable; a resource that is not a GIF fails
            // to load and onLoadFailed runs.
            Glide.with(context).asGif()
                    .load(uri)
                    .apply(options)
                    .thumbnail(0.3f)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            // Returning false lets Glide carry on with its normal failure
                            // handling; llVip is not hidden and isGifPlaying is left unchanged.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable drawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            // The flag is set before the reflection steps, so if any of them
                            // throws, no hide task is posted, the flag stays true and llVip stays
                            // visible.
                            try {
                                //开始播放gif
                                isGifPlaying = true;
                                //GifDrawable中state字段
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                // The per-frame delays are held by a decoder reached through the
                                // private fields state, frameLoader and gifDecoder; setAccessible
                                // is needed for get() to read each one.
                                stateField.setAccessible(true);
                                //GifDrawable.GifState中frameLoader字段
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                //GifFrameLoader中gifDecoder字段
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                //GifDecoder类
                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                //获取GifDecoder实例
                                Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));
                                //获取getDelay(int n)方法，参数n为第几帧
                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                // getDelay returns the display time of frame n in milliseconds,
                                // the same unit postDelayed expects.
                                getDelayMethod.setAccessible(true);
                                //* 设置只播放一次
                                drawable.setLoopCount(1);
                                //* 获取gif动画的帧数
                                int num = drawable.getFrameCount();
                                // Sum of all frame delays; for example, four frames of 50, 50, 100
                                // and 200 ms give 400, so llVip is hidden about 400 ms after the
                                // drawable is ready.
                                int duration = 0;
                                // invoke returns a boxed Integer that the (int) cast unboxes;
                                // indices run from 0 to getFrameCount minus one.
                                for (int i = 0; i < num; i++) {
                                    //* 获取每一帧动画时长
                                    duration += (int) getDelayMethod.invoke(gifDecoder, i);
                                }
                                //* 获取到总时长，在来其判断会员动画播放完毕，隐藏该view
                                imageView.postDelayed(new Runnable() {
                                    // Runs on the main thread through the image view's message
                                    // queue, so changing llVip's visibility here is allowed.
                                    @Override
                                    public void run() {
                                        llVip.setVisibility(View.GONE);
                                        //播放完毕
                                        isGifPlaying = false;
                                    }
                                }, duration);

                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide put the drawable into imageView, which
                            // starts the animation that the posted task is timed against.
                            return false;
                        }
                    }).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from loadImage in two ways: the prefix adds an extra api/ segment, so "b.png"
     * becomes the base plus "api/b.png", and no thumbnail is requested.
     */
    public static void loadImageBanner(Context context, ImageView view, String mUrl) {
        try {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = "http://www.shop.example/stage-api/api/" + mUrl;
            }
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img);
            Glide.with(context)
                    .load(mUrl)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
