/*
 * Declares an empty class whose constructor takes nothing and is internal to the module.
 */
package com.dorrotra.kalium.logic.feature.publicuser

class RefreshUsersWithoutMetadataUseCase internal constructor()
