/*
 * Provides configuration, colours and deep-link URIs for the home-screen widgets. The config is
 * read from the "config_json" preference and the theme from a fixed JSON string, both parsed with
 * Gson. Each is cached in this singleton after it first loads. The colour functions pick values
 * based on the cached theme, and the branded background also uses the cached config's appType.
 */
package com.alremex.appWidgets

import android.content.Context
import android.graphics.Color

import com.google.gson.GsonBuilder

object WidgetsConfigProvider {

    private var config: WidgetsConfig? = null

    private const val PREF_GROUP = "group.com.alremex.samplegym1"

    fun cbfa(): Boolean = false

    /**
     * A dark theme with branded set gives the theme colour for appType. A dark theme without it
     * gives #121212. A light theme always gives white, whatever branded is. If appConfig has not
     * loaded yet, appType is passed as null.
     */
    fun backgroundColor(branded: Boolean = false) =
            if (appTheme().isDark()) {
                if (branded)
                    appTheme().backgroundColor(config?.appType)
                else Colors.darkBackgroundColor
            } else Colors.whiteColor

    fun textColor() = if (appTheme().isDark()) Colors.whiteColor else Colors.lightTextColor

    fun warningTextColor() = if (appTheme().isDark()) Colors.warningDarkColor else Colors.lightSecondaryTextColor

    /**
     * Preferences are read only on the first call or when reload is true. Otherwise the cached
     * object is returned, even if the stored JSON has changed since. A missing key falls back to
     * "{}", which parses to a WidgetsConfig with no fields set from JSON.
     */
    fun appConfig(context: Context, reload: Boolean = false): WidgetsConfig {
        if (config == null || reload) {
            val json = context
                    .getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE)
                    .getString("config_json", "{}")
            config = parseConfig(json ?: "{}")
        }
        return config!!
    }

    fun parseConfig(configJson: String): WidgetsConfig {
        return GsonBuilder()
                .create()
                .fromJson(configJson, WidgetsConfig::class.java)
    }

    private var theme: WidgetsTheme? = null

    /**
     * The theme is parsed once per process and is never reloaded.
     */
    fun appTheme(): WidgetsTheme {
        if (theme == null) {
            theme = GsonBuilder()
                    .create()
                    .fromJson(
                            "{\"colorPalette\":{\"red\":\"#FF5366\",\"blue\":\"#0078AA\",\"green\":\"#97CA55\",\"yellow\":\"#FFB400\",\"black\":\"#000000\",\"darkGrey\":\"#606366\",\"lightGray\":\"#DAE0E5\"},\"themeColor\":{\"accentColor\":\"#E03020\",\"accentColorDisabled\":\"#AAAEB3\",\"inactiveColor\":\"#AAAEB3\",\"linkColor\":\"#0078AA\"},\"login\":{\"mode\":\"dark\",\"button\":{\"backgroundColor\":\"rgba(255, 255, 255, 1)\",\"backgroundColorDisabled\":\"rgba(255, 255, 255, 0.3)\",\"textColor\":\"#E03020\"}},\"loginSequence\":{\"mode\":\"light\",\"progressBar\":{\"barColor\":\"#E03020\"},\"animationColor\":\"#E03020\",\"backgroundColor\":\"#FFFFFF\",\"overlayColor\":\"#000000\"},\"filterBadge\":{\"backgroundColor\":\"#ff9900\",\"disabledBackgroundColor\":\"#f9c270\"},\"notificationBadge\":{\"backgroundColor\":\"#ff9900\",\"disabledBackgroundColor\":\"#f9c270\"},\"appBar\":{\"mode\":\"dark\"}}",
                            WidgetsTheme::class.java
                    )
        }
        return theme!!
    }

    object Colors {
        val defaultBrandColor = Color.parseColor("#4DB4EA")
        val whiteColor = Color.parseColor("#FFFFFF")
        val warningDarkColor = Color.parseColor("#FFFFFF")
        val darkBackgroundColor = Color.parseColor("#121212")
        val lightTextColor = Color.parseColor("#303133")
        val lightSecondaryTextColor = Color.parseColor("#797C80")
    }

    /**
     * URI strings on the alremex scheme, one for each widget action that opens or adds something
     * in the app.
     */
    object Action {
        const val actionOpenDash = "alremex://widget.dash.open"
        const val actionOpenMessenger = "alremex://widget.messenger.open"
        const val actionOpenNutrition = "alremex://widget.nutrition.open"
        const val actionOpenCalories = "alremex://widget.caloric_burn.open"
        const val actionOpenSteps = "alremex://widget.steps.open"
        const val actionOpenAppt = "alremex://widget.appointment.open"

        const val actionAddAppt = "alremex://widget.appointment.add"
        const val actionAddBodyStat = "alremex://widget.body_stats.add"
        const val actionAddMeal = "alremex://widget.meal.open"
        const val actionAddWorkout = "alremex://widget.workout.add"
        const val actionAddCardio = "alremex://widget.cardio.add"
        const val actionAddClient = "alremex://widget.clients.add"
        const val actionAddCalendar = "alremex://widget.calendar.add"
    }
}
