/*
 * Declares a class with no members, constructible only inside its module.
 */
package com.dorrotra.kalium.logic.data.id

class FederatedIdMapper internal constructor()
