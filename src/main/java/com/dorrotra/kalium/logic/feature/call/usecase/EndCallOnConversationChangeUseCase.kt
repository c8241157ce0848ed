/*
 * A class with no members that only internal code can construct.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

class EndCallOnConversationChangeUseCase internal constructor()
