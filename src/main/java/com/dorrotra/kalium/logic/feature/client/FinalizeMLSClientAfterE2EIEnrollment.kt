/*
 * A member-less class, which ClientScope builds afresh on each read of its property.
 */
package com.dorrotra.kalium.logic.feature.client

class FinalizeMLSClientAfterE2EIEnrollment internal constructor()
