package com.dorrotra.android.ui.analytics

/**
 * How this build of the app is set up for usage analytics.
 */
class AnalyticsConfiguration
