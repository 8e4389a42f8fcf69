/*
 * Entry screen. On a first start it hands over to the privacy notice and closes; otherwise it sets
 * up bottom-tab navigation and asks for Bluetooth permissions. The needShowPrivacy flag stays true
 * until the agree button in PrivacyShowActivity writes false, so until then every start goes to
 * the notice.
 */
package com.ralrimex.door.android

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first start the privacy notice comes before the main screen.
        if (getSharedPreferences("privacy", MODE_PRIVATE).getBoolean("needShowPrivacy", true)) {
            startActivity(Intent(this, PrivacyShowActivity::class.java))
            // finish() and return skip all setup below, so no layout or navigation is built while
            // the notice is up.
            finish()
            return
        }
        setContentView(R.layout.activity_main)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        // The four tabs are top-level destinations, so none shows an up arrow.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.navigation_user_setting,
                R.id.navigation_project_setting,
                R.id.navigation_instructions
            )
        )
        // The action bar title and up arrow follow the NavController, and the bottom view switches
        // tabs through the same controller.
        setupActionBarWithNavController(navController, appBarConfiguration)
        findViewById<BottomNavigationView>(R.id.nav_view).setupWithNavController(navController)

        requestBluetoothPermissions()
    }

    /**
     * Scanning and connecting need BLUETOOTH_SCAN/CONNECT from Android 12, location before it.
     */
    private fun requestBluetoothPermissions() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // Request code 1 is the only one this activity uses. Android shows no dialog for
        // permissions already granted, so repeat starts ask only for what is missing.
        ActivityCompat.requestPermissions(this, permissions, 1)
    }
}
