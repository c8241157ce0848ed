/*
 * A singleton that takes the current screen manager, the SDK's CoreLogic and the migration manager
 * from the injection graph, and declares no members of its own.
 */
package com.dorrotra.android.util.lifecycle

import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncLifecycleManager @Inject constructor(
    private val currentScreenManager: CurrentScreenManager,
    private val coreLogic: CoreLogic,
    private val migrationManager: MigrationManager
)
