package com.dorrotra.android.ui.analytics

/**
 * How this build of the app is set up for usage analytics: whether it may ask the user to share
 * anonymous usage data at all.
 */
class AnalyticsConfiguration(val isEnabled: Boolean = true)
