/*
 * An empty class that only this module can construct.
 */
package com.dorrotra.kalium.logic.sync.periodic

class UpdateApiVersionsScheduler internal constructor()
