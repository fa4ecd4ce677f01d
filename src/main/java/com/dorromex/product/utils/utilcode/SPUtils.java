/*
 * Wraps one named private SharedPreferences file taken from the Application held by Utils. Each
 * getInstance call builds a new wrapper. Writes use apply, so they reach memory at once and disk
 * in the background.
 */
package com.dorromex.product.utils.utilcode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名区分的 SharedPreferences；getString 缺省返回 ""。
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // Utils.init must have run first, since the Application comes from there.
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
