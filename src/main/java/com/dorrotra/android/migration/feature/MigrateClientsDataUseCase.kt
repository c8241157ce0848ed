package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.android.migration.util.ScalaCryptoBoxDirectoryProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/**
 * Carries the old app's client data over to the account [invoke] is given: the client the old app
 * registered becomes the account's current client, with the old crypto box's Proteus identity.
 * Nothing when the old app kept no client for the account.
 */
class MigrateClientsDataUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaGlobalDB: ScalaAppDataBaseProvider,
    private val scalaCryptoBoxDirectoryProvider: ScalaCryptoBoxDirectoryProvider
) {
    suspend operator fun invoke(userId: QualifiedID) {
        val clientId = scalaGlobalDB.clientId(userId) ?: return
        coreLogic.getSessionScope(userId).migration.storeClient(clientId, scalaCryptoBoxDirectoryProvider.userDirectory(userId.value).path)
    }
}
