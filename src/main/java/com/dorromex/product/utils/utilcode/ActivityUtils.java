/*
 * Keeps a process-wide list of live activities in creation order by hooking the application's
 * lifecycle callbacks: each activity is added when created and removed when destroyed, so the last
 * entry is the newest one still alive. Callers only ever get a copy or the last element.
 * finishActivity also loops over a copy, so the live list may change during the loop.
 */
package com.dorromex.product.utils.utilcode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 存活页面列表，按创建顺序，最后一个为栈顶。
 */
public final class ActivityUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityUtils() {
    }

    static void register(Application app) {
        // Clearing first drops entries left from an earlier registration before the new callbacks
        // start adding.
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static List<Activity> getActivityList() {
        // A copy, so callers can't change the tracked list and later lifecycle changes don't show
        // up in it.
        return new ArrayList<>(ACTIVITIES);
    }

    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            // Matches the exact class with equals, so subclasses of clz are left running while
            // every instance of clz itself is finished.
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }
}
