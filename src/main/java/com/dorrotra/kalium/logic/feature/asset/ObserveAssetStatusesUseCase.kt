/*
 * Declares an empty class that only code in this module can construct.
 */
package com.dorrotra.kalium.logic.feature.asset

class ObserveAssetStatusesUseCase internal constructor()
