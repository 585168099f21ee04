/*
 * Holds the theme fields the widgets read, and derives from them a dark flag and the branded
 * background colour.
 */
package com.alremex.appWidgets

import android.graphics.Color

/**
 * The app's theme, with the parts of its JSON that the widgets read.
 */
data class WidgetsTheme(val themeColor: ThemeColor? = null, val appBar: Mode? = null) {

    data class ThemeColor(val accentColor: String? = null)

    data class Mode(val mode: String? = null)

    /**
     * True only for an exact "dark" mode, so a missing appBar or mode counts as light.
     */
    fun isDark(): Boolean = appBar?.mode == "dark"

    /**
     * The branded colour: the accent colour when the config names an app type, else the default.
     */
    fun backgroundColor(appType: String?): Int =
            if (appType != null) Color.parseColor(themeColor?.accentColor)
            else WidgetsConfigProvider.Colors.defaultBrandColor
}
