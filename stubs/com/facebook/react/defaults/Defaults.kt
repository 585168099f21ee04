// Stand-ins for React Native's default host and delegate: one host for the process, made from the
// app's ReactNativeHost.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String?, val fabricEnabled: Boolean) :
        ReactActivityDelegate(activity, mainComponentName)

object DefaultNewArchitectureEntryPoint {
    /**
     * Fixed false here; React Native's is set when its load() runs.
     */
    val fabricEnabled = false
}

object DefaultReactHost {
    private var reactHost: ReactHost? = null

    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost {
        if (reactHost == null) reactHost = ReactHost(reactNativeHost)
        return reactHost!!
    }
}
