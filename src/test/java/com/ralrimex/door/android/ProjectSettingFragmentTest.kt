/*
 * Drives the project settings tab against DoorControllerStandIn through Steps. After a login, each
 * row shows a value read back from the controller's DEFAULTS. Editing the length through
 * RangeSelectDialog and the direction through BottomDialog changes the controller's settings and
 * the row texts. The password is changed on the keypad, and without a login a row only toasts.
 */
package com.ralrimex.door.android

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralrimex.door.android.Steps.app
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import com.ralrimex.door.android.ui.RangeSelectDialog
import com.ralrimex.door.android.ui.view.BottomDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProjectSettingFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a controller with DEFAULTS and
     * the default password.
     */
    private val door = DoorControllerStandIn.install(app)

    /**
     * Each row is a view holding a tv_value TextView; this reads that text for the given row id.
     */
    private fun Fragment.value(row: Int) =
        requireView().findViewById<View>(row).findViewById<TextView>(R.id.tv_value).text.toString()

    private fun Fragment.tap(row: Int) {
        requireView().findViewById<View>(row).performClick()
        // The dialog a row opens is attached by a fragment transaction, which runs only when the
        // looper is drained.
        Steps.idle()
    }

    @Test
    fun rowsShowAndEditTheControllersSettings() {
        Steps.logIn(door)
        val tab = Steps.openTab(R.id.navigation_project_setting)
        // Expected texts follow DEFAULTS: length 60 shows as "60cm", max current 10 as "10A",
        // alarm temp 90 as "90℃", and direction, keep close and oneYa at 0 show "反向" or "关闭".
        val shown = mapOf(
            R.id.study_fraction_menu_view to "2", R.id.run_fraction_menu_view to "2",
            R.id.sensitivity_menu_view to "3", R.id.open_door_direction_menu_view to "反向",
            R.id.keep_close_setting_menu_view to "关闭", R.id.one_ya_menu_view to "关闭",
            R.id.door_length_menu_view to "60cm", R.id.door_count_setting_menu_view to "2",
            R.id.max_current_menu_view to "10A", R.id.temperature_report_menu_view to "90℃",
            R.id.lock_port_menu_view to "35cm", R.id.source_port_menu_view to "35cm",
        )
        assertEquals(shown, shown.mapValues { tab.value(it.key) })

        tab.tap(R.id.door_length_menu_view)
        // single() fails unless exactly one child fragment, the range dialog, is attached.
        val range = tab.childFragmentManager.fragments.single() as RangeSelectDialog
        range.requireView().findViewById<SeekBar>(R.id.seek_bar).progress = 75
        range.requireView().findViewById<TextView>(R.id.button_confirm).performClick()
        tab.tap(R.id.open_door_direction_menu_view)
        val choice = tab.childFragmentManager.fragments.single() as BottomDialog
        // Position 0 of the direction list ends as settings[0x36] = 1 with the row showing "正向",
        // so the first item maps to value 1.
        choice.requireView().findViewById<ListView>(R.id.bottom_lib_listView).performItemClick(null, 0, 0)
        // Advances the main looper's clock six seconds, so messages posted with a delay run as
        // well before the rows are read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Steps.idle()

        assertEquals(75, door.settings[0x37])
        assertEquals(1, door.settings[0x36])
        assertEquals("75cm", tab.value(R.id.door_length_menu_view))
        assertEquals("正向", tab.value(R.id.open_door_direction_menu_view))
    }

    @Test
    fun changesThePasswordOnTheKeypad() {
        Steps.logIn(door)
        Steps.openTab(R.id.navigation_project_setting).tap(R.id.change_pwd_menu_view)
        // The keypad takes the old password first, then the new one; DoorControllerStandIn stores
        // the new one only if the old one matches.
        Steps.keyIn(door.password)
        Steps.keyIn("654321")
        assertEquals("654321", door.password)

        Steps.logIn(door, "654321")
        // Equal tokens show that the login with the new password succeeded.
        assertEquals(door.token, app.token)
    }

    @Test
    fun withoutALoginARowOnlyToasts() {
        val tab = Steps.openTab(R.id.navigation_project_setting)
        tab.tap(R.id.door_length_menu_view)
        assertEquals(app.getString(R.string.please_link_device), ShadowToast.getTextOfLatestToast())
        // No dialog is attached, so nothing could have been written.
        assertTrue(tab.childFragmentManager.fragments.isEmpty())
    }
}
