package com.alremex.appWidgets

/**
 * The app's config as it writes it into config_json; fields it leaves out keep their defaults.
 */
data class WidgetsConfig(val appType: String? = null)
