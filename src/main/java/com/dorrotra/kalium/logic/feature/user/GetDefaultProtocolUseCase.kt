/*
 * Declares a class without members, constructed internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class GetDefaultProtocolUseCase internal constructor()
