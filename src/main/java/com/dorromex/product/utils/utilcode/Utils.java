/*
 * Holds the Application for the other helpers; getApp returns null until init has run.
 */
package com.dorromex.product.utils.utilcode;

import android.app.Application;

/**
 * 保存 Application，并开始记录页面栈（ActivityUtils）。
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        ActivityUtils.register(app);
    }

    public static Application getApp() {
        return sApp;
    }
}
