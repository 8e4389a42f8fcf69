/*
 * Covers both ways into PrivacyShowActivity. On a first start with no stored flag, MainActivity
 * finishes and hands over to the notice; agreeing stores the flag and leads to a MainActivity that
 * stays open. Opened with the showPrivacy extra, the notice only displays the privacy page, with
 * both buttons hidden.
 */
package com.ralrimex.door.android

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.ralrimex.door.android.Steps.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyShowActivityTest {

    @Test
    fun aFirstStartShowsTheNoticeAndAgreeingOpensTheMainScreen() {
        // No preference is written first, so needShowPrivacy takes its default, and this
        // MainActivity finishes at once.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        val notice = Robolectric.buildActivity(PrivacyShowActivity::class.java, shadowOf(first).nextStartedActivity)
            .setup().get()

        notice.findViewById<View>(R.id.button).performClick()
        // The default true means this only passes if the click actually wrote false.
        assertFalse(app.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("needShowPrivacy", true))
        val next = shadowOf(notice).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The MainActivity built from the notice's intent stays open because the flag is now
        // false.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().isFinishing)
    }

    @Test
    fun fromTheProjectSettingsItOnlyShowsTheNotice() {
        val intent = Intent(app, PrivacyShowActivity::class.java).putExtra("showPrivacy", true)
        val notice = Robolectric.buildActivity(PrivacyShowActivity::class.java, intent).setup().get()
        assertEquals("file:///android_asset/privacy.html", shadowOf(notice.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.button).visibility)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.cancel).visibility)
    }
}
