/*
 * A member-less class that only internal code can construct.
 */
package com.dorrotra.kalium.logic.feature.call.usecase.video

class SetVideoSendStateUseCase internal constructor()
