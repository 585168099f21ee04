// Stand-in for SoLoader: the host has no native libraries to load, so init only keeps the mapping.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    var soMapping: Any? = null
        private set

    fun init(context: Context, soMapping: Any) {
        this.soMapping = soMapping
    }
}
