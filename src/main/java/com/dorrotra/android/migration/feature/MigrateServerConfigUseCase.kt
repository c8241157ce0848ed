package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.preference.ScalaServerConfigDAO
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class MigrateServerConfigUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaServerConfigDAO: ScalaServerConfigDAO
)
