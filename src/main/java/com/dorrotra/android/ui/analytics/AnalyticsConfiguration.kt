package com.dorrotra.android.ui.analytics

/**
 * How this build of the app is set up for usage analytics: [isEnabled] when it has a service to
 * send anonymous usage data to. This build has none.
 */
class AnalyticsConfiguration(val isEnabled: Boolean = false)
