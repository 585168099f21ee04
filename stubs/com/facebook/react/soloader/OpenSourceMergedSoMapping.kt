// Stand-in for React Native's mapping of merged native libraries, which SoLoader is given.
package com.facebook.react.soloader

/**
 * Empty here; React Native's maps merged library names.
 */
object OpenSourceMergedSoMapping
