/*
 * Declares a use case only this module can construct; it has no members.
 */
package com.dorrotra.kalium.logic.feature.asset

class UpdateAssetMessageTransferStatusUseCase internal constructor()
