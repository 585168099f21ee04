/*
 * Robolectric tests that start the app as a launcher tap does, and check what MainApplication and
 * MainActivity wire up at startup and while running. Each test launches a fresh activity through
 * launch(), so tests share only the application and the singletons it fills.
 */
package com.alremex

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.alremex.appWidgets.WidgetsConfigProvider
import com.facebook.internal.CallbackManagerImpl
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.shopify.reactnativeperformance.ReactNativePerformance
import dev.matinzd.healthconnect.permissions.HealthConnectPermissionDelegate

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Robolectric builds the application named in the manifest, and this cast fails if that is not
     * MainApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /** Launches the manifest's launcher activity, as a launcher tap does. */
    private fun launch() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let {
        // setup() runs create, start and resume, so each check sees a started activity; the !!
        // calls fail if the manifest has no launcher activity.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
    }

    @Test
    fun start() {
        assertNotNull(ReactNativePerformance.appStartedAt)
        assertSame(OpenSourceMergedSoMapping, SoLoader.soMapping)
        val activity = launch().get() as MainActivity
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The React stub tags its root view with the component name, so this checks that the main
        // component is Alremex.
        assertEquals("Alremex", activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag)
        assertEquals("com.google.android.apps.healthdata", HealthConnectPermissionDelegate.providerPackageName)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fontScaleIsHeldBetweenOneAndOneThirtyFive() {
        // Worked cases: a system scale of 2.0 is capped at 1.35, 0.85 is raised to 1.0, and 1.2,
        // inside the range, is kept.
        for ((system, expected) in listOf(2.0f to 1.35f, 0.85f to 1.0f, 1.2f to 1.2f)) {
            RuntimeEnvironment.setFontScale(system)
            assertEquals(expected, launch().get().resources.configuration.fontScale, 0.001f)
        }
    }

    @Test
    fun contentIsPaddedByKeyboardInsets() {
        val content = launch().get().findViewById<ViewGroup>(android.R.id.content)
        val insets = WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .build()
        // The insets must stay unconsumed so that child views still get them, while the 300 px
        // keyboard height becomes bottom padding.
        assertFalse(ViewCompat.dispatchApplyWindowInsets(content, insets).isConsumed)
        assertEquals(300, content.paddingBottom)
    }

    @Test
    fun activityResultsReachCallbackManager() {
        var received: Int? = null
        (MainApplication.callbackManager as CallbackManagerImpl).registerCallback(4242) { resultCode, _ ->
            received = resultCode
            true
        }
        // received stays null unless the activity passes request code 4242 on to the callback
        // manager.
        shadowOf(launch().get()).callOnActivityResult(4242, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, received)
    }

    @Test
    fun deepLinksOpenMainActivityAndNewIntentsReplaceIntent() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(WidgetsConfigProvider.Action.actionOpenSteps))
        val info = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        // newIntent delivers the link to the running single-task activity, and the assertSame
        // holds only if the activity keeps that intent as its own.
        val controller = launch().newIntent(link)
        assertSame(link, controller.get().intent)
    }

    @Test
    fun configurationChangesAreBroadcast() {
        val controller = launch()
        val activity = controller.get()
        val config = Configuration(activity.resources.configuration)
        config.orientation = Configuration.ORIENTATION_LANDSCAPE
        controller.configurationChange(config)
        // Robolectric recreates the activity on a configuration change unless the manifest says
        // the activity handles that change, so getting the same instance back proves orientation
        // is handled in place.
        assertSame(activity, controller.get())
        val broadcast = shadowOf(app).broadcastIntents.last()
        assertEquals("onConfigurationChanged", broadcast.action)
        assertEquals(config, broadcast.getParcelableExtra("newConfig", Configuration::class.java))
    }

    @Test
    fun filesAreSharedThroughTheFileProvider() {
        // The authority comes from getFileProviderAuthority, and the cache segment is the name
        // that the provider's path list gives to cacheDir.
        val uri = FileProvider.getUriForFile(app, app.getFileProviderAuthority(), File(app.cacheDir, "plan.pdf"))
        assertEquals("content://com.alremex.samplegym1.provider/cache/plan.pdf", uri.toString())
    }
}
