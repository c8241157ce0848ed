/*
 * Declares a member-less class; only this module can construct it, without arguments.
 */
package com.dorrotra.kalium.logic.feature.search

class IsFederationSearchAllowedUseCase internal constructor()
