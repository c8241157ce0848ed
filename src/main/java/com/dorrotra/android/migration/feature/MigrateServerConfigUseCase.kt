package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.preference.ScalaServerConfigDAO
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

/** Keeps the old app's backend as a server configuration and gives its id; null when the old app kept none. */
class MigrateServerConfigUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaServerConfigDAO: ScalaServerConfigDAO
) {
    operator fun invoke(): String? =
        scalaServerConfigDAO.serverConfig?.let { coreLogic.getGlobalScope().storeMigratedServerConfig(it) }
}
