/*
 * Checks the user settings tab against DoorControllerStandIn. A speed picked in RangeSelectDialog
 * and the lock switch reach the controller's settings. The switch stays on across a pause and
 * resume even when state reads go unanswered. Without a login, a control only toasts and opens
 * nothing.
 */
package com.ralrimex.door.android

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.ralrimex.door.android.Steps.app
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import com.ralrimex.door.android.ui.RangeSelectDialog
import com.suke.widget.SwitchButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserSettingFragmentTest {
    private val door = DoorControllerStandIn.install(app)

    @Test
    fun aPickedSpeedAndTheLockSwitchReachTheController() {
        // Unlike the project settings test, the tab is opened before the login, so the shown
        // fragment must pick up the later connection.
        val tab = Steps.openTab(R.id.navigation_user_setting)
        Steps.logIn(door)
        tab.requireView().findViewById<View>(R.id.image_open_speed).performClick()
        Steps.idle()
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<RangeSelectDialog>().single().requireView()
        dialog.findViewById<SeekBar>(R.id.seek_bar).progress = 5
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        Steps.idle()
        // Seek-bar progress 5 becomes open speed 0x21 = 5, unscaled.
        assertEquals(5, door.settings[0x21])

        tab.requireView().findViewById<SwitchButton>(R.id.switch_button).toggle()
        // The switch's write arrives only after a delay, so the clock is advanced a second before
        // settings[0x24] (lock) is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, door.settings[0x24])
    }

    @Test
    fun theLockSwitchKeepsTheSetValueWhenTheScreenResumesBeforeAnyState() {
        // With state reads unanswered, nothing from the controller can set the switch when the
        // screen resumes.
        door.answersStateReads = false
        val tab = Steps.openTab(R.id.navigation_user_setting)
        Steps.logIn(door)
        val switch = tab.requireView().findViewById<SwitchButton>(R.id.switch_button)
        switch.toggle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Pausing and resuming MainActivity passes its fragment through onResume again.
        Steps.main.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(switch.isChecked)
        assertEquals(1, door.settings[0x24])
    }

    @Test
    fun withoutALoginAControlOnlyToasts() {
        val tab = Steps.openTab(R.id.navigation_user_setting)
        // Without a login, the time control must toast please_link_device and attach no dialog.
        tab.requireView().findViewById<View>(R.id.image_time).performClick()
        Steps.idle()
        assertEquals(app.getString(R.string.please_link_device), ShadowToast.getTextOfLatestToast())
        assertTrue(tab.childFragmentManager.fragments.isEmpty())
    }
}
