/*
 * Extension functions launch activities from a Context, Activity or Fragment by passing their
 * arguments to ActivityUtils, and pick enter and exit animations from an integer transition code.
 * The finish variants call finish() first and then override the pending transition, because the
 * platform applies an override to the transition that was just started or finished.
 */
package com.talrozo.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.talrozo.utils.R
import com.talrozo.utils.app.ActivityUtils

fun Context.start(activity: Class<out Activity>) = ActivityUtils.start(this, activity)

fun Context.start(activity: Class<out Activity>, @TransitionType direction: Int) =
    ActivityUtils.start(this, activity, direction)

/**
 * Starts an ACTION_MAIN intent in CATEGORY_HOME, which resolves to the launcher, so the user lands
 * on the home screen while this activity stays in place.
 */
fun Context.startHomeActivity() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    startActivity(intent)
}

fun Activity.start(activityClass: Class<out Activity>, requestCode: Int) =
    ActivityUtils.start(this, activityClass, requestCode)

fun Activity.start(
    activityClass: Class<out Activity>,
    requestCode: Int,
    @TransitionType direction: Int
) = ActivityUtils.start(this, activityClass, requestCode, direction)

fun Activity.start(
    activityClass: Class<out Activity>,
    requestCode: Int,
    @TransitionType direction: Int,
    finishLast: Boolean
) = ActivityUtils.start(this, activityClass, requestCode, direction, finishLast)

fun Fragment.start(activityClass: Class<out Activity>, requestCode: Int) =
    ActivityUtils.start(this, activityClass, requestCode)

fun Fragment.start(
    activityClass: Class<out Activity>,
    requestCode: Int,
    @TransitionType direction: Int
) = ActivityUtils.start(this, activityClass, requestCode, direction)

/**
 * Maps codes 0 to 7 to fixed animation pairs, with the enter animation first. For example, 1
 * slides the new screen in from the right and the old one out to the left. Code 0 keeps the
 * default animation, and any other value, negatives included, falls to the magnify and fade pair.
 */
fun Activity.overridePendingTransition(@TransitionType direction: Int) {
    when (direction) {
        0 -> {
            // no animation
        }
        1 ->
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        2 ->
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        3 ->
            overridePendingTransition(R.anim.ease_in, R.anim.ease_out)
        4 ->
            overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_none_medium_time)
        5 ->
            overridePendingTransition(R.anim.slide_none_medium_time, R.anim.slide_top_to_bottom)
        6 ->
            overridePendingTransition(R.anim.popup_scale_in, R.anim.slide_none)
        7 ->
            overridePendingTransition(R.anim.slide_none, R.anim.popup_scale_out)
        else -> overridePendingTransition(
            R.anim.magnify_fade_in,
            R.anim.fade_out
        )
    }
}

fun Activity.finish(@TransitionType direction: Int) {
    finish()
    overridePendingTransition(direction)
}

/**
 * Passes raw animation resource ids straight to the platform, bypassing the code table.
 */
fun Activity.finish(enterAnim: Int, exitAnim: Int) {
    finish()
    overridePendingTransition(enterAnim, exitAnim)
}

fun <T : Activity> open(activity: Class<T>): ActivityUtils.Builder<T> = ActivityUtils.open(activity)

fun open(): ActivityUtils.Builder<*> = ActivityUtils.open()
