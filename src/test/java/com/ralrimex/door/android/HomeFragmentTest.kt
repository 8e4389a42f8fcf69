/*
 * Robolectric tests of the home tab. They cover the temperature shown after login and after the
 * next poll round, the door command a button sends, the toast shown without a login, and the
 * message Transformer.transform gives for each reply frame.
 */
package com.ralrimex.door.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ralrimex.door.android.Steps.app
import com.ralrimex.door.android.repository.Command
import com.ralrimex.door.android.repository.Transformer
import com.ralrimex.door.android.stubs.DoorControllerStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val door = DoorControllerStandIn.install(app)

    @Test
    fun afterThePollHomeShowsTheHigherTemperatureAndDoorCommandsReachTheController() {
        val home = Steps.openTab(R.id.navigation_home).requireView()
        // Set before login, so the state read during login carries this version.
        door.version = 0x01C8
        Steps.logIn(door)
        assertEquals("31℃", home.findViewById<TextView>(R.id.tv_temperature).text.toString())
        assertEquals(0x01C8, app.state3LiveData.value!!.version)
        // Raising temp2 to 40 should change the display only after the next poll, so the clock is
        // advanced 31 s, one second past the 30 s round.
        door.temp2 = 40
        // the login's own state chain set the next round 30 s on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Steps.idle()
        assertEquals("40℃", home.findViewById<TextView>(R.id.tv_temperature).text.toString())

        home.findViewById<View>(R.id.image_keep_open_door).performClick()
        Steps.idle()
        // The keep-open button must send command 0x03 to the controller.
        assertEquals(0x03, door.lastCommand)
    }

    @Test
    fun withoutALoginADoorButtonOnlyToasts() {
        Steps.openTab(R.id.navigation_home).requireView().findViewById<View>(R.id.image_auto_open).performClick()
        Steps.idle()
        assertEquals(app.getString(R.string.please_link_device), ShadowToast.getTextOfLatestToast())
        // lastCommand stays 0, so nothing reached the controller.
        assertEquals(0, door.lastCommand)
    }

    @Test
    fun eachReplyGivesItsMessage() {
        // Builds a reply frame with the door's token, the command byte, the result byte, 0 and
        // 0x0D, and returns its message.
        fun reply(cmd: Int, result: Int) =
            Transformer.transform(Command.byteArrayOfInts(0xA5, 0x5A, door.token.toInt(), cmd, result, 0, 0x0D))
        assertEquals(app.getString(R.string.auto_open_door_succeed), reply(0x01, 1))
        assertEquals(app.getString(R.string.password_failed), reply(0x41, 0))
        // Command 0x53 with result 1 gives no message text.
        assertEquals("", reply(0x53, 1))
        assertEquals(app.getString(R.string.operate_succeed), reply(0x21, 1))
    }
}
