package com.dorrotra.android.feature.analytics

/**
 * Sends anonymous usage events, when the user allows it.
 */
class AnonymousAnalyticsManager
