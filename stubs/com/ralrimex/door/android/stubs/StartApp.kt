/*
 * The start command's launcher (not a test): Robolectric plays the Android host. It starts
 * AppApplication and the launcher activity as the host does, with the door controller stand-in in
 * range, and prints what the main screen shows.
 */
package com.ralrimex.door.android.stubs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.door.android.MainActivity
import com.ralrimex.door.android.PrivacyShowActivity
import com.ralrimex.door.android.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        DoorControllerStandIn.install(RuntimeEnvironment.getApplication()).advertise()
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric only records the intent an activity starts, while Android would launch it,
        // so the privacy notice and the next launcher are built here by hand from those recorded
        // intents.
        if (main.isFinishing) {
            val notice = Robolectric.buildActivity(PrivacyShowActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get()
            println("首次启动，隐私声明：${notice.findViewById<TextView>(R.id.title).text}，点击同意")
            notice.findViewById<View>(R.id.button).performClick()
            main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notice).nextStartedActivity).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("标题栏：${main.supportActionBar?.title}")
        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_view).menu
        println("底部导航：" + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title })
        println("首页：")
        printTexts(main.findViewById(R.id.nav_host_fragment_activity_main))
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("robolectric.bindRealServices", "true")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
