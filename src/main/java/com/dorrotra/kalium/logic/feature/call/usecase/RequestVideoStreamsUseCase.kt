/*
 * A member-less class whose constructor is visible only inside the module.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

class RequestVideoStreamsUseCase internal constructor()
