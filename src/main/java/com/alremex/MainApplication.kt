/*
 * Sets up the process for React Native. It marks the app start for performance tracking, then
 * initialises SoLoader with the merged native-library mapping so React native code can load. It
 * also provides the React hosts, the file provider authority used for sharing, and one Facebook
 * callback manager shared by the whole process.
 */
package com.alremex

import android.app.Application

import cl.json.ShareApplication

import com.facebook.CallbackManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.shopify.reactnativeperformance.ReactNativePerformance

class MainApplication : Application(), ShareApplication, ReactApplication {

    override val reactNativeHost: ReactNativeHost =
            MainApplicationReactNativeHost(this)

    override fun getFileProviderAuthority(): String {
        return "com.alremex.samplegym1.provider"
    }

    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        ReactNativePerformance.onAppStarted()
        super.onCreate()
        SoLoader.init(this, OpenSourceMergedSoMapping)
    }

    companion object {
        val callbackManager: CallbackManager = CallbackManager.Factory.create()
    }
}
