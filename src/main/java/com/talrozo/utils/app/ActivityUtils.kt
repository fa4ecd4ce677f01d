/*
 * Activity launch helpers. The overloads build an explicit intent and start it from a context, an
 * activity or a fragment, optionally for a result. Then they pass a TransitionType value, 0 unless
 * given, to the overridePendingTransition extension on the activity involved. Builder only holds a
 * target class.
 */
package com.talrozo.utils.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.talrozo.utils.ext.TransitionType
import com.talrozo.utils.ext.overridePendingTransition

object ActivityUtils {

    fun start(context: Context, activity: Class<out Activity>) = start(context, activity, 0)

    fun start(context: Context, activity: Class<out Activity>, @TransitionType direction: Int) {
        val intent = Intent(context, activity)
        if (context !is Activity) {
            // Starting from a context that isn't an activity needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // After starting, the transition is applied only when the context is an activity.
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(direction)
    }

    fun start(activity: Activity, activityClass: Class<out Activity>, requestCode: Int) =
        start(activity, activityClass, requestCode, 0, false)

    fun start(
        activity: Activity,
        activityClass: Class<out Activity>,
        requestCode: Int,
        @TransitionType direction: Int
    ) = start(activity, activityClass, requestCode, direction, false)

    fun start(
        activity: Activity,
        activityClass: Class<out Activity>,
        requestCode: Int,
        @TransitionType direction: Int,
        finishLast: Boolean
    ) {
        // The result comes back to the caller's onActivityResult under requestCode.
        activity.startActivityForResult(Intent(activity, activityClass), requestCode)
        if (finishLast) {
            // finishLast closes the caller right after launching, before the transition is set.
            activity.finish()
        }
        activity.overridePendingTransition(direction)
    }

    fun start(fragment: Fragment, activityClass: Class<out Activity>, requestCode: Int) =
        start(fragment, activityClass, requestCode, 0)

    fun start(
        fragment: Fragment,
        activityClass: Class<out Activity>,
        requestCode: Int,
        @TransitionType direction: Int
    ) {
        // requireContext throws if the fragment isn't attached; the result goes to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(Intent(fragment.requireContext(), activityClass), requestCode)
        // Applied on the host activity, and skipped when there is none.
        fragment.activity?.overridePendingTransition(direction)
    }

    fun <T : Activity> open(activity: Class<T>): Builder<T> = Builder(activity)

    /**
     * A builder with no target class.
     */
    fun open(): Builder<*> = Builder<Activity>(null)

    /**
     * 记录要打开的 Activity 类，未指定时为 null。
     */
    class Builder<T>(val activity: Class<T>?)
}
