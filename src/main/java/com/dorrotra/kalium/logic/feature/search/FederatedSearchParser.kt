/*
 * Declares a class without members or state, constructed internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.search

class FederatedSearchParser internal constructor()
