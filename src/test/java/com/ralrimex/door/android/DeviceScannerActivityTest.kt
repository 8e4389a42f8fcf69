/*
 * Robolectric tests of the device scanner. After the controller advertises, the list must show it
 * once. The password entered then decides the outcome: either a stored token, a success toast and
 * a closing scanner, or a failure toast, no token and the link down.
 */
package com.ralrimex.door.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.door.android.Steps.app
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceScannerActivityTest {
    private val door = DoorControllerStandIn.install(app)

    @Test
    fun listsTheControllerOnceAndLogsInWithItsPassword() {
        val scanner = Steps.pickController(door)
        door.advertise()
        Steps.idle()
        val activity = scanner.get()
        // Exactly one row, so the controller is listed once, and the count text must read the
        // one-device string.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("已发现1个设备", activity.findViewById<TextView>(R.id.tv_count).text)

        Steps.keyIn(door.password)
        assertEquals(door.token, app.token)
        assertEquals(app.getString(R.string.connect_succeed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordDropsTheLink() {
        // With a wrong code, the scanner stays open for another try, no token is kept and the
        // connect state reads false.
        val activity = Steps.logIn(door, "000000").get()
        assertEquals(app.getString(R.string.connect_failed_password_error), ShadowToast.getTextOfLatestToast())
        assertNull(app.token)
        assertEquals(false, app.bleConnectStateLiveData.value)
        assertFalse(activity.isFinishing)
    }
}
