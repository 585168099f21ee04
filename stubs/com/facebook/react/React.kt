// Stand-ins for React Native's runtime classes: no JavaScript runs on the JVM, so the host loads a
// component as a plain root view tagged with the component's name.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View

open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {

    fun onCreate() {
        val host = (activity.application as ReactApplication).reactHost
        // A null name throws here, whereas React Native's delegate then simply loads no app.
        activity.setContentView(host.createSurface(activity, mainComponentName!!))
    }
}

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost
}

abstract class ReactNativeHost(val application: Application)

class ReactHost(val reactNativeHost: ReactNativeHost) {

    fun createSurface(context: Context, moduleName: String): View = View(context).apply { tag = moduleName }
}
