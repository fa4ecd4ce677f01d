/*
 * Shows a short toast from any thread, moving to the main looper when called off it.
 */
package com.dorromex.product.utils.utilcode;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * 任意线程可调用，在主线程弹出；null 不提示。
     */
    public static void showShort(final CharSequence text) {
        if (text == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call re-enters showShort on the main thread, where the first branch then
            // runs.
            new Handler(Looper.getMainLooper()).post(() -> showShort(text));
        }
    }
}
