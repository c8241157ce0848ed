/*
 * A use case type with no members, constructible only inside this module.
 */
package com.dorrotra.kalium.logic.feature.conversation

class SetUserInformedAboutVerificationUseCase internal constructor()
