/*
 * A member-less class with an internal, argument-free constructor.
 */
package com.dorrotra.kalium.logic.feature.client

class MLSClientManager internal constructor()
