/*
 * Declares a class with no members, no state and an argument-less internal constructor.
 */
package com.dorrotra.kalium.logic.feature.mlsmigration

class MLSMigrationManager internal constructor()
