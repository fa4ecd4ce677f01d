package com.dorromex.product

import android.widget.TextView
import com.dorromex.product.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * Starts the stand-in server and the app's launcher activity under Robolectric and prints what
 * each screen shows: the privacy dialog, then (after accepting it) the screen the splash opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStarter : AppTest() {
    @Test
    fun start() {
        println("stand-in server: http://${server.hostAndPort()}/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("== ${splash.javaClass.simpleName}: ${texts(splash)}")
        splash.findViewById<TextView>(R.id.tv_know)?.performClick()
        waitUntil(10000) { splash.isFinishing }
        val next = Robolectric.buildActivity(Class.forName(shadowOf(splash).nextStartedActivity.component!!.className)
            .asSubclass(android.app.Activity::class.java)).setup().get()
        println("== ${next.javaClass.simpleName}: ${texts(next)}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStarter::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
