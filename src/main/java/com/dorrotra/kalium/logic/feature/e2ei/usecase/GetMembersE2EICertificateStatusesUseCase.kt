/*
 * Declares an empty use case with an internal, no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.e2ei.usecase

class GetMembersE2EICertificateStatusesUseCase internal constructor()
