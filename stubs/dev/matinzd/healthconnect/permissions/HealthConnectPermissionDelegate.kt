// Stand-in for react-native-health-connect's permission delegate: the host has no Health Connect,
// so it keeps the provider that permission requests would go to.
package dev.matinzd.healthconnect.permissions

import android.app.Activity

object HealthConnectPermissionDelegate {
    var providerPackageName: String? = null
        private set

    fun setPermissionDelegate(activity: Activity, providerPackageName: String) {
        // Ignores activity, where the library registers permission requests.
        this.providerPackageName = providerPackageName
    }
}
