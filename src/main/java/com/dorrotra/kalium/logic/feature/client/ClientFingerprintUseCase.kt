/*
 * A member-less class, which ClientScope builds afresh on each read of clientFingerprint.
 */
package com.dorrotra.kalium.logic.feature.client

class ClientFingerprintUseCase internal constructor()
