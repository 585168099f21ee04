package com.alremex

import android.app.Application

import com.facebook.react.ReactNativeHost

/**
 * The app's [ReactNativeHost], which [MainApplication] hands to the default React host.
 */
class MainApplicationReactNativeHost(application: Application) : ReactNativeHost(application)
