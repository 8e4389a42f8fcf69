package com.ralrimex.door.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/**
 * The privacy notice. On a first start it asks for consent; with showPrivacy = true it only
 * shows the notice.
 */
class PrivacyShowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_show)
        findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/privacy.html")
        val agree = findViewById<Button>(R.id.button)
        val decline = findViewById<Button>(R.id.cancel)
        if (intent.getBooleanExtra("showPrivacy", false)) {
            agree.visibility = View.GONE
            decline.visibility = View.GONE
            return
        }
        agree.setOnClickListener {
            // AppApplication starts crash reporting from the next start on.
            getSharedPreferences("privacy", MODE_PRIVATE).edit().putBoolean("needShowPrivacy", false).apply()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // Declining closes the app.
        decline.setOnClickListener { finishAffinity() }
    }
}
