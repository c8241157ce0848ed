package com.dorrotra.kalium.logic.featureFlags

/**
 * The settings the app hands to [com.dorrotra.kalium.logic.CoreLogic].
 */
class KaliumConfigs
