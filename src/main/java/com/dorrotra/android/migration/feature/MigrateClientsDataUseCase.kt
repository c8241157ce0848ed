package com.dorrotra.android.migration.feature

import javax.inject.Inject

/**
 * Carries the old app's client data (crypto box) over to the new client.
 */
class MigrateClientsDataUseCase @Inject constructor()
