/*
 * Checks under Robolectric that the launcher, with the privacy notice already agreed, opens on
 * HomeFragment and asks for the Bluetooth scan permission. It then selects each bottom-navigation
 * item in turn and checks that the nav host's primary fragment becomes the matching class. On the
 * instructions tab it also checks that the WebView loaded instructions_url.
 */
package com.ralrimex.door.android

import android.Manifest
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.door.android.ui.home.HomeFragment
import com.ralrimex.door.android.ui.instructions.InstructionsFragment
import com.ralrimex.door.android.ui.setting.ProjectSettingFragment
import com.ralrimex.door.android.ui.user.UserSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensOnHomeAndEachTabShowsItsFragment() {
        // Without needShowPrivacy set to false, MainActivity finishes and starts
        // PrivacyShowActivity instead, as PrivacyShowActivityTest shows, and the nav host lookup
        // below would fail. commit() writes the value before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE)
            .edit().putBoolean("needShowPrivacy", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // A lambda rather than a value, because navigation replaces the primary fragment and each
        // check must read the current one.
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        assertTrue(shown() is HomeFragment)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.BLUETOOTH_SCAN))

        // Home is listed last, so the home tab is also checked after navigating away from it, not
        // only as the start screen.
        val tabs = listOf<Pair<Int, Class<out Fragment>>>(
            R.id.navigation_user_setting to UserSettingFragment::class.java,
            R.id.navigation_project_setting to ProjectSettingFragment::class.java,
            R.id.navigation_instructions to InstructionsFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        for ((tab, fragment) in tabs) {
            nav.selectedItemId = tab
            // Navigation runs its fragment transactions on the main looper, so they must be
            // drained before the shown fragment is asserted.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment.isInstance(shown()))
            if (fragment == InstructionsFragment::class.java) {
                // The cast assumes InstructionsFragment's root view is the WebView itself; any
                // other root makes it throw.
                assertEquals(activity.getString(R.string.instructions_url),
                    shadowOf(shown()!!.requireView() as WebView).lastLoadedUrl)
            }
        }
    }
}
