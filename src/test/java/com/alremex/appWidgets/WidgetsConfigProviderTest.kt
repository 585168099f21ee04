/*
 * Robolectric tests that write config_json into the shared preferences WidgetsConfigProvider
 * reads, then check its cached config and its theme colours.
 */
package com.alremex.appWidgets

import android.content.Context
import android.graphics.Color

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsConfigProviderTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * commit() writes synchronously, so the next read sees the value, and a null json removes the
     * key.
     */
    private fun writeConfig(json: String?) {
        context.getSharedPreferences("group.com.alremex.samplegym1", Context.MODE_PRIVATE)
                .edit().putString("config_json", json).commit()
    }

    @Test
    fun appConfigIsReadCachedAndReloaded() {
        writeConfig(null)
        assertNull(WidgetsConfigProvider.appConfig(context, reload = true).appType)
        writeConfig("{\"appType\":\"gym\"}")
        // Without reload, the config cached by the previous call is kept, so the newly written
        // appType is not seen yet.
        assertNull(WidgetsConfigProvider.appConfig(context).appType)
        assertEquals("gym", WidgetsConfigProvider.appConfig(context, reload = true).appType)
        assertEquals("trainer", WidgetsConfigProvider.parseConfig("{\"appType\":\"trainer\"}").appType)
    }

    @Test
    fun darkThemeColours() {
        // With no theme loaded, the defaults are expected to be dark, which gives white text and
        // the dark warning and background colours.
        assertTrue(WidgetsConfigProvider.appTheme().isDark())
        assertEquals(Color.WHITE, WidgetsConfigProvider.textColor())
        assertEquals(WidgetsConfigProvider.Colors.warningDarkColor, WidgetsConfigProvider.warningTextColor())
        assertEquals(WidgetsConfigProvider.Colors.darkBackgroundColor, WidgetsConfigProvider.backgroundColor())
        writeConfig("{}")
        WidgetsConfigProvider.appConfig(context, reload = true)
        // An empty object leaves appType null, so the branded colour falls back to the default
        // brand colour.
        assertEquals(WidgetsConfigProvider.Colors.defaultBrandColor, WidgetsConfigProvider.backgroundColor(true))
        writeConfig("{\"appType\":\"gym\"}")
        WidgetsConfigProvider.appConfig(context, reload = true)
        assertEquals(Color.parseColor("#E03020"), WidgetsConfigProvider.backgroundColor(true))
    }
}
