/*
 * Covers an activity with a full-screen dialog of plain brand colour.
 */
package com.alremex.splash

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.alremex.appWidgets.WidgetsConfigProvider

object Splash {

    /**
     * Shows the launch screen, a full-screen plain brand colour, over the activity.
     */
    fun showSplash(activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        val view = View(activity)
        view.setBackgroundColor(WidgetsConfigProvider.Colors.defaultBrandColor)
        dialog.setContentView(view)
        // Back presses can't dismiss it, so it stays up until something calls dismiss on the
        // dialog.
        dialog.setCancelable(false)
        dialog.show()
    }
}
