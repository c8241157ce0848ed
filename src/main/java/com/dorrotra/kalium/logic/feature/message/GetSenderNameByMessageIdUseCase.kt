/*
 * Carries no state or behaviour; MessageScope builds a new instance on each read.
 */
package com.dorrotra.kalium.logic.feature.message

class GetSenderNameByMessageIdUseCase internal constructor()
