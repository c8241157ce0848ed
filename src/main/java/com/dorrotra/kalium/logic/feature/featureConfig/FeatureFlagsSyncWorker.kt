/*
 * Declares an empty worker class with an internal, no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.featureConfig

class FeatureFlagsSyncWorker internal constructor()
