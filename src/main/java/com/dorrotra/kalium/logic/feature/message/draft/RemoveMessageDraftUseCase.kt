/*
 * Declares a memberless use case that only this module can construct.
 */
package com.dorrotra.kalium.logic.feature.message.draft

class RemoveMessageDraftUseCase internal constructor()
