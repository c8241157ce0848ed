/*
 * Declares a member-less class with an internal argument-less constructor.
 */
package com.dorrotra.kalium.logic.feature.user

class MarkFileSharingChangeAsNotifiedUseCase internal constructor()
