// Stand-in for react-native-performance's native side: it keeps the time the app started.
package com.shopify.reactnativeperformance

import android.os.SystemClock

object ReactNativePerformance {
    var appStartedAt: Long? = null
        private set

    fun onAppStarted() {
        appStartedAt = SystemClock.uptimeMillis()
    }
}
