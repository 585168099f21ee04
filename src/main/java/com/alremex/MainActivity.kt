/*
 * Runs the React Native root component "Alremex" and adjusts the Android activity around it.
 * attachBaseContext limits the font scale before any resources load. onCreate shows the splash,
 * builds the React view, pads for the keyboard, registers Health Connect permissions and starts
 * Cast setup. Later callbacks pass results, intents and configuration changes on to other code.
 */
package com.alremex

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.android.gms.cast.framework.CastContext
import com.alremex.splash.Splash

import dev.matinzd.healthconnect.permissions.HealthConnectPermissionDelegate

import java.util.concurrent.Executors

class MainActivity : ReactActivity() {

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String? = "Alremex"

    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
            DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)


    /**
     * Limits font scale to the range 1.0–1.35. For example, a system value of 2.0 becomes 1.35 and
     * 0.85 becomes 1.0. The override has to be applied before the base context attaches and before
     * any resources are read.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        if (configuration.fontScale > 1.35f) configuration.fontScale = 1.35f
        if (configuration.fontScale < 1.0f) configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Splash.showSplash(this)
        // Passing null stops the framework from restoring saved fragment state into this new
        // activity.
        super.onCreate(null)
        adjustIMEInsets()
        HealthConnectPermissionDelegate.setPermissionDelegate(this, "com.google.android.apps.healthdata")
        try {
            // Any failure to get the Cast context is caught and ignored, so startup continues
            // without Cast.
            CastContext.getSharedInstance(this, Executors.newSingleThreadExecutor())
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MainApplication.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the newest intent instead of
        // the first one.
        setIntent(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        // Receivers registered for the "onConfigurationChanged" action get the new Configuration
        // in the "newConfig" extra.
        sendBroadcast(intent)
    }

    private fun adjustIMEInsets() {
        // Only on API 35 and up, pads the content view by the keyboard insets. The insets are
        // returned unconsumed, so child views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val view: View = findViewById(android.R.id.content)
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                view.setPadding(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)
                insets
            }
        }
    }
}
