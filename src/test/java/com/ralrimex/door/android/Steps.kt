package com.ralrimex.door.android

import android.content.Context
import android.os.Looper
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import com.ralrimex.door.android.ui.scan.DeviceScannerActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What a user does, shared by the tests: the app under Robolectric with the controller stand-in. */
object Steps {
    val app get() = RuntimeEnvironment.getApplication() as AppApplication
    /** The launcher that the last openTab started. */
    lateinit var main: ActivityController<MainActivity>

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Keys a code on the open 6-digit keypad (cells 1-9, empty, 0, delete). */
    fun keyIn(code: String) {
        val keypad = shadowOf(app).latestPopupWindow.contentView.findViewById<GridView>(R.id.numbers_gridView)
        for (digit in code) keypad.performItemClick(null, if (digit == '0') 10 else digit - '1', 0)
        idle()
    }

    /** Opens the scanner, waits for the controller's advertisement and taps its row. */
    fun pickController(door: DoorControllerStandIn): ActivityController<DeviceScannerActivity> {
        idle()
        val scanner = Robolectric.buildActivity(DeviceScannerActivity::class.java).setup()
        door.advertise()
        idle()
        val list = scanner.get().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return scanner
    }

    /** Home's way to a login: pick the controller and key its password. */
    fun logIn(door: DoorControllerStandIn, password: String = door.password): ActivityController<DeviceScannerActivity> {
        val scanner = pickController(door)
        keyIn(password)
        return scanner
    }

    /** Starts the launcher with the privacy notice agreed, taps a tab and gives its fragment. */
    fun openTab(tab: Int): Fragment {
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("needShowPrivacy", false).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        idle()
        return main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!
    }
}
